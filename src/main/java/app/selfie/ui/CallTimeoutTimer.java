/*
 * Counts down and ignores every tick; when the time runs out it passes the fragment given at
 * construction to IncomingCallFragment.startRandomVideoCall, so the call starts only on finish.
 */
package app.selfie.ui;

import android.os.CountDownTimer;

public final class CallTimeoutTimer extends CountDownTimer {

    public final IncomingCallFragment fragment;

    public CallTimeoutTimer(IncomingCallFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        IncomingCallFragment.startRandomVideoCall(fragment);
    }
}
