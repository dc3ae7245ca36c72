package app.ui.listener;

import android.view.View;

import com.zallalin.f.fake.messenger.ui.activity.ImageGallaryActivity;

public final class GalleryClickListener implements View.OnClickListener {
    public final ImageGallaryActivity activity;

    public GalleryClickListener(ImageGallaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click, whatever the view, is forwarded to the activity's back dispatcher.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
