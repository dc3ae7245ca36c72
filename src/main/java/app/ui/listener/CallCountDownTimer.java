/*
 * Counts down a call timer for BotChatRoomActivity. On each tick it copies the remaining time into
 * the activity, and at the end it clears the activity's running flag and shows its finish icon.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

public final class CallCountDownTimer extends CountDownTimer {
    public final BotChatRoomActivity activity;

    public void onTick(long millisUntilFinished) {
        activity.millisUntilFinished = millisUntilFinished;
    }

    public void onFinish() {
        activity.isTimerRunning = false;
        ImageView imageView = activity.finishIcon;
        // The icon may not exist yet, so it is made visible only when it is non-null.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public CallCountDownTimer(BotChatRoomActivity botChatRoomActivity, long unusedMillis, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = botChatRoomActivity;
    }
}
