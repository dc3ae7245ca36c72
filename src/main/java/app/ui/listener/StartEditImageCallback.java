package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.zallalin.f.fake.messenger.ui.activity.EditImageActivity;
import com.zallalin.f.fake.messenger.ui.activity.SelfieActivity;

public final class StartEditImageCallback implements g.a.j_2.g_2 {
    public final SelfieActivity activity;

    public StartEditImageCallback(SelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Uri uri) {
        Intent intent = new Intent(this.activity, EditImageActivity.class);
        // EditImageFragment reads this "put_uri" key back as a string, so both sides must use the
        // same name.
        intent.putExtra("put_uri", uri.toString());
        this.activity.startActivity(intent);
    }
}
