// Stand-in for the ads SDK (com.google.android.gms.ads), which is not served in a version with
// these calls. It never fills an ad: initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
