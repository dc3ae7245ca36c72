/*
 * Image-picker callback for the selfie screen. It starts EditImageActivity with the picked URI as
 * the string extra "put_uri", which EditImageFragment.onViewCreated reads from its host intent to
 * load the picture.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import com.zallalin.f.fake.messenger.ui.activity.EditImageActivity;
import com.zallalin.f.fake.messenger.ui.activity.SelfieActivity;

import imagepicker.OnImagePickedListener;

public final class StartEditImageCallback implements OnImagePickedListener {
    public final SelfieActivity activity;

    public StartEditImageCallback(SelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagePicked(Uri uri) {
        Intent intent = new Intent(this.activity, EditImageActivity.class);
        intent.putExtra("put_uri", uri.toString());
        this.activity.startActivity(intent);
    }
}
