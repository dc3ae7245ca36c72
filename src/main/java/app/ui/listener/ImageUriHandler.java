package app.ui.listener;

import android.net.Uri;

import app.selfie.ui.EditImageFragment;

import com.zallalin.f.fake.messenger.ui.activity.EditImageActivity;

public final class ImageUriHandler implements g.a.j_2.g_2 {
    public final EditImageActivity activity;

    public ImageUriHandler(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Uri it) {
        d.m.a.j_2 fragmentManager = this.activity.b();
        EditImageFragment companion = EditImageFragment.INSTANCE;
        // The fragment is looked up by its tag; if it is not attached, the picked URI is dropped
        // without loading anything.
        EditImageFragment fragment = (EditImageFragment) fragmentManager.a(EditImageFragment.TAG);
        if (fragment != null) {
            String uriString = it.toString();
            fragment.loadImage(uriString);
        }
    }
}
