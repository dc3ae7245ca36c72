/*
 * Shows a live camera preview with a sticker overlay and an app-name label, all stacked in one
 * FrameLayout, and starts loading an interstitial ad when the view is built. onViewCreated adds
 * the preview first, then the overlay, then the label, so the later views draw on top. While the
 * fragment is started it is registered on the default EventBus, and OnCustomEvent puts picked
 * sticker images on the overlay. onPause tears down the preview and removes it from the layout,
 * and setupViews later builds a fresh preview in its place.
 */
package app.selfie.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zallalin.f.fake.messenger.base.BaseApp;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.imagecrop.CropView;
import app.imagecrop.LabelView;
import app.model.MediaContent;
import app.ui.listener.CameraPreview;
import app.util.AppConfig;

public final class SelfieCameraFragment extends app.selfie.ui.MessageFragment  {
    /**
     * Stays non-null after releaseCamera detaches it, so setupViews can use its null parent as the
     * sign that a new preview is needed.
     */
    public CameraPreview cameraView;
    /**
     * Created once per view in onViewCreated and never replaced, so sticker images set by
     * OnCustomEvent persist across pause and resume.
     */
    public CropView overlayView;
    /**
     * Null until onCreateView finds it, which is why every use checks it first.
     */
    public FrameLayout cameraLayout;

    /**
     * Runs on every resume: a preview that onPause released is replaced by a new one under the
     * overlay, which opens the camera again when its surface is created.
     */
    @Override
    public void setupViews() {
        FrameLayout layout = cameraLayout;
        // On the first resume the preview from onViewCreated still has a parent, so no second
        // preview is built; only a preview that onPause removed is replaced.
        if (layout != null && cameraView != null && cameraView.getParent() == null) {
            cameraView = new CameraPreview(getActivity(), null, 0);
            layout.addView(cameraView, 0);
        }
    }


    public SelfieCameraFragment() {
        super();
    }

    public static int initFlag;
    /**
     * Built and asked to load in onCreateView; each new view of this fragment creates a new ad
     * object.
     */
    public InterstitialAd interstitialAd;
    public static final SelfieCameraFragment Companion = null;
    public static final String TAG;

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so overlay events reach this fragment only
        // between onStart and onStop.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void OnCustomEvent(MediaContent content) {
        CropView overlay = overlayView;
        // Only a sticker pick carries a style; the panel's close event leaves the overlay as it is.
        if (overlay != null && content.groupContent != null) {
            overlay.setImage(content.groupContent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_view, container, false);
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // The flag is added to the host activity's window, so it keeps the screen on for
                // the whole activity, not just this fragment.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        cameraLayout = (FrameLayout) view.findViewById(R.id.layoutCameraView);
        FragmentActivity fragmentActivity = getActivity();
        // ads SDK setup with the AdMob app id
        MobileAds.initialize(fragmentActivity, AppConfig.adMobAppId);
        this.interstitialAd = new InterstitialAd(fragmentActivity);
        this.interstitialAd.setAdUnitId(AppConfig.adUnitId);
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // Starts the first load right away with a default request, so an ad can be ready
            // before anything needs it.
            ad.loadAd(new AdRequest.Builder().build());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // The preview and overlay are created here rather than in onCreateView, after cameraLayout
        // has already been found.
        cameraView = new CameraPreview(activity, null, 0);
        FragmentActivity overlayActivity = getActivity();
        overlayView = new CropView(overlayActivity);
        FrameLayout layout = cameraLayout;
        if (layout != null) {
            layout.addView(cameraView);
        }
        FrameLayout overlayLayout = cameraLayout;
        if (overlayLayout != null) {
            overlayLayout.addView(overlayView);
        }
        FrameLayout labelLayout = cameraLayout;
        if (labelLayout != null) {
            FragmentActivity labelActivity = getActivity();
            String appName = getString(R.string.app_name);
            BaseApp app = BaseApp.instance;
            // The label sits at 10% of the screen width and 90% of the height, truncated to whole
            // pixels; on a 1080 by 1920 screen that is x 108 and y 1728.
            int labelX = (int) (app.screenWidth * 0.1F);
            int labelY = (int) (app.screenHeight * 0.9F);
            int color = getResources().getColor(R.color.colorBlack);
            labelLayout.addView(new LabelView(labelActivity, appName, false, labelX, labelY, 100, color, 24));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on every pause frees the camera whenever the fragment leaves the foreground;
        // setupViews rebuilds the preview on resume.
        releaseCamera();
    }

    public final void releaseCamera() {
        CameraPreview preview = cameraView;
        if (preview != null) {
            SurfaceHolder holder = preview.getSurfaceHolder();
            // Calls the preview's own surfaceDestroyed handler directly with its holder, so its
            // teardown runs now instead of waiting for the surface to go away.
            preview.surfaceDestroyed(holder);
        }
        CameraPreview preview1 = cameraView;
        if (preview1 != null) {
            SurfaceHolder holder = preview1.getSurfaceHolder();
            if (holder != null) {
                holder.removeCallback(null);
            }
        }
        CameraPreview preview2 = cameraView;
        if (preview2 != null) {
            SurfaceHolder holder = preview2.getSurfaceHolder();
            if (holder != null) {
                // Unregisters the preview as a callback of its own holder, so later surface events
                // from that holder no longer reach it.
                holder.removeCallback(cameraView);
            }
        }
        SurfaceView surfaceView = cameraView;
        if (surfaceView != null) {
            surfaceView.destroyDrawingCache();
        }
        FrameLayout layout = cameraLayout;
        if (layout != null) {
            // After removal the preview's parent is null, which is the exact condition setupViews
            // checks.
            layout.removeView(cameraView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard keeps the same subscriber from being registered twice if onStart runs
            // again before onStop has unregistered it.
            EventBus.getDefault().register(this);
        }
    }

    static {
        TAG = SelfieCameraFragment.class.getSimpleName();
        app.selfie.ui.SelfieCameraFragment.initFlag = 1;
    }
}
