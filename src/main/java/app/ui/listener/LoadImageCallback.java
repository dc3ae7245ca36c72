package app.ui.listener;

import android.net.Uri;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.SettingProfileActivity;

import e.h.b.u;
import e.h.b.y;

public final class LoadImageCallback implements g.a.j_2.g_2 {
    public final SettingProfileActivity activity;

    public LoadImageCallback(SettingProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Uri it) {
        String path = it.toString();
        // The path is recorded first, whether or not the image later loads.
        this.activity.avatarPath = path;
        u picasso = u.a();
        y request = new y(picasso, it, 0);
        request.c = true;
        // The same drawable is passed to both calls on the request.
        request.b(R.drawable.ic_up_photo);
        request.a(R.drawable.ic_up_photo);
        request.a(u.e_2.HIGH);
        request.a(this.activity.avatarView, null);
    }
}
