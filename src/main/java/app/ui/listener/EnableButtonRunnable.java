/*
 * Enables the profile activity's update button when run. A null button is skipped, so running this
 * before the view is bound does nothing.
 */
package app.ui.listener;

import android.widget.Button;

import com.zallalin.f.fake.messenger.ui.activity.ProfileActivity;

public final class EnableButtonRunnable implements Runnable {
    public final ProfileActivity activity;

    public EnableButtonRunnable(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Button button = this.activity.updateButton;
        if (button != null) {
            button.setEnabled(true);
        }

    }
}
