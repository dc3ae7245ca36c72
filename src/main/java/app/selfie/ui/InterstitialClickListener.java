package app.selfie.ui;

import android.util.Log;
import android.view.View;

public final class InterstitialClickListener implements View.OnClickListener {
    public final IncomingCallFragment fragment;

    @Override
    public final void onClick(View v) {
        // The call starts first, so a null interstitialAd throws only after the call has begun.
        // b() runs only when a() is true.
        IncomingCallFragment.startRandomVideoCall(this.fragment);
        IncomingCallFragment callFragment = this.fragment;
        e.e.b.b.a.i_2 ad = callFragment.interstitialAd;
        if (ad != null) {
            if (ad.a()) {
                ad = callFragment.interstitialAd;
                if (ad != null) {
                    ad.b();
                } else {
                    i.k.b.d_2.a();
                    throw null;
                }
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } else {
            i.k.b.d_2.a();
            throw null;
        }
    }

    public InterstitialClickListener(IncomingCallFragment fragment) {
        this.fragment = fragment;
    }
}
