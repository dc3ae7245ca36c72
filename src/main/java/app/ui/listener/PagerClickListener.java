package app.ui.listener;

import android.view.View;

import com.zallalin.f.fake.messenger.ui.activity.ScreenSlidePagerActivity;

public final class PagerClickListener implements View.OnClickListener {
    public final ScreenSlidePagerActivity activity;

    public PagerClickListener(ScreenSlidePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click, whatever the view, is forwarded to the activity's back dispatcher.
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
