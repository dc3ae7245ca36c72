package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.zallalin.f.fake.messenger.ui.activity.InformPersonalInfoActivity;

public final class PlayStoreOpenListener implements View.OnClickListener {
    public final InformPersonalInfoActivity activity;
    public final Dialog dialog;

    public PlayStoreOpenListener(InformPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity host = this.activity;

        // Prefer the Play Store app when installed, otherwise fall back to the web page
        String storeUrl;
        try {
            // The lookup is used only for its NameNotFoundException, which selects the web prefix.
            host.getPackageManager().getPackageInfo("com.android.vending", 0);
            storeUrl = "market://details?id=";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            storeUrl = "https://play.google.com/store/apps/details?id=";
        }

        String packageName = host.getPackageName();
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl + packageName)));
        this.dialog.dismiss();
        this.activity.finish();
    }
}
