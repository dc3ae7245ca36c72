/*
 * Image-picker callback for the edit screen. It finds EditImageFragment in the activity's support
 * fragment manager by its TAG and hands it the picked URI as a string. If no fragment is attached
 * under that tag, the pick is dropped.
 */
package app.ui.listener;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import app.selfie.ui.EditImageFragment;

import com.zallalin.f.fake.messenger.ui.activity.EditImageActivity;

import imagepicker.OnImagePickedListener;

public final class ImageUriHandler implements OnImagePickedListener {
    public final EditImageActivity activity;

    public ImageUriHandler(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagePicked(Uri uri) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        EditImageFragment fragment = (EditImageFragment) fragmentManager.findFragmentByTag(EditImageFragment.TAG);
        if (fragment != null) {
            fragment.loadImage(uri.toString());
        }
    }
}
