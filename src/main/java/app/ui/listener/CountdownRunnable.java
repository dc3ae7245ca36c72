package app.ui.listener;

import android.os.Handler;
import android.widget.TextView;

import com.zallalin.f.fake.messenger.ui.activity.VideoCallActivity;

public final class CountdownRunnable implements Runnable {
    public final VideoCallActivity activity;

    public CountdownRunnable(VideoCallActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once per tick through the activity's handler; reposting itself is what keeps the
     * countdown going.
     */
    @Override
    public final void run() {
        VideoCallActivity current = this.activity;
        TextView text = current.countdownText;
        if (text == null) {
            throw new NullPointerException();
        }
        // The caller has shown the start value for a second before the first tick. With
        // initialMillis 3000 this shows 3, then the value drops to 2000 and the label is
        // overwritten with 2 in the same tick.
        text.setText(String.valueOf(current.initialMillis / 1000));

        VideoCallActivity counting = this.activity;
        int remaining = counting.initialMillis - 1000;
        counting.initialMillis = remaining;
        // Only an exact zero ends the loop, so the starting value must be a whole multiple of
        // 1000.
        if (remaining == 0) {
            TextView finishedText = counting.countdownText;
            if (finishedText == null) {
                throw new NullPointerException();
            }
            finishedText.setText(String.valueOf(remaining / 1000));

            // Countdown finished: reset the value and stop ticking
            VideoCallActivity finished = this.activity;
            finished.initialMillis = finished.countdownMillis;
            Handler handler = finished.handler;
            if (handler == null) {
                throw new NullPointerException();
            }
            handler.removeCallbacks(finished.countdownRunnable);
        } else {
            TextView tickText = counting.countdownText;
            if (tickText == null) {
                throw new NullPointerException();
            }
            tickText.setText(String.valueOf(remaining / 1000));

            // Schedule the next tick in one second
            VideoCallActivity ticking = this.activity;
            Handler handler = ticking.handler;
            if (handler == null) {
                throw new NullPointerException();
            }
            handler.postDelayed(ticking.countdownRunnable, 1000L);
        }
    }
}
