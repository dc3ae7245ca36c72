/*
 * Handles a dialog button press for a VideoCallFragment, with the action chosen by the mode given
 * at construction. Mode 0 opens this app's store listing, dismisses the dialog and finishes the
 * activity. Mode 1 finishes the activity and then asks the fragment to show an interstitial ad.
 * Any other mode throws.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.selfie.ui.VideoCallFragment;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public RateAppClickListener(int mode, Object owner) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int n = this.mode;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            // The owner is cast to VideoCallFragment each time it is used, so a different owner
            // type fails with a ClassCastException.
            Activity activity = ((VideoCallFragment)this.owner).getActivity();
            if (activity != null) {
                activity.finish();
            }
            ((VideoCallFragment)this.owner).showInterstitialAd();
        } else {
            // Use the Play Store app when it is installed, otherwise the web page.
            String storePrefix;
            // getPackageInfo throws NameNotFoundException when the Play Store package is absent,
            // which switches to the web prefix. If the activity or package manager is null, the
            // lookup is skipped and the market prefix is kept.
            try {
                Fragment fragment = (VideoCallFragment)this.owner;
                Activity fragmentActivity = fragment.getActivity();
                if (fragmentActivity != null) {
                    PackageManager packageManager = fragmentActivity.getPackageManager();
                    if (packageManager != null) {
                        packageManager.getPackageInfo("com.android.vending", 0);
                    }
                }
                storePrefix = "market://details?id=";
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
                storePrefix = "https://play.google.com/store/apps/details?id=";
            }
            // The URI is the chosen prefix followed by the activity's package name. A detached
            // fragment appends the text null instead.
            Activity ownerActivity = ((VideoCallFragment)this.owner).getActivity();
            ((VideoCallFragment)this.owner).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append(storePrefix).append(ownerActivity != null ? ownerActivity.getPackageName() : null).toString())));
            dialog.dismiss();
            Activity activity = ((VideoCallFragment)this.owner).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
