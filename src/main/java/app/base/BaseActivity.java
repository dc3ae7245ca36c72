/*
 * Gives each screen a lazily built map of its views by id, short toast messages and its ads.
 * loadAds must run before showAd can show anything, because it creates the interstitial that
 * showAd checks.
 */
package app.base;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import app.ui.ids.ViewIds;
import app.util.AppConfig;

/** The screens' common base: a view cache, messages and the ads of a screen. */
public abstract class BaseActivity extends AppCompatActivity {
    private HashMap<Integer, View> cachedViews;
    public InterstitialAd interstitialAd;

    public View findCachedViewById(int id) {
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        // A lookup that finds no view stores null, and get then returns null again, so a missing
        // id is searched for on every call.
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void initViews() {
    }

    // Loads the screen's banner when its layout has one and prepares an interstitial.
    public void loadAds() {
        // The banner only loads when the view with ViewIds.adView is an AdView, so layouts without
        // one skip it.
        MobileAds.initialize(this, AppConfig.adMobAppId);
        View adView = findViewById(ViewIds.adView);
        if (adView instanceof AdView) {
            ((AdView) adView).loadAd(new AdRequest.Builder().build());
        }
        // Each call builds a new interstitial and starts loading it, replacing any earlier one.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // Until loading finishes, or before loadAds has run, the call does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
