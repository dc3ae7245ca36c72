/*
 * Click handler that first starts a random video call for its fragment, then shows that fragment's
 * interstitial ad if it has finished loading, and only logs if not. It reads the ad straight from
 * the fragment's field, so the fragment must have created the ad before any click arrives.
 */
package app.selfie.ui;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialClickListener implements View.OnClickListener {
    public final IncomingCallFragment fragment;

    @Override
    public final void onClick(View v) {
        // The call starts first, so a null interstitialAd throws only after the call has begun.
        // show() runs only when isLoaded() is true.
        IncomingCallFragment.startRandomVideoCall(this.fragment);
        IncomingCallFragment callFragment = this.fragment;
        InterstitialAd ad = callFragment.interstitialAd;
        if (ad != null) {
            if (ad.isLoaded()) {
                ad = callFragment.interstitialAd;
                if (ad != null) {
                    ad.show();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // Nothing retries here; a later click checks isLoaded() again.
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public InterstitialClickListener(IncomingCallFragment fragment) {
        this.fragment = fragment;
    }
}
