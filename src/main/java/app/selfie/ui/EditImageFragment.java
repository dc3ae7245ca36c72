/*
 * Runs the photo editing screen. onCreateView inflates the layout, keeps the screen on, binds the
 * image view and overlay container, and starts loading an interstitial ad. onViewCreated then adds
 * a CropView and a LabelView to that container and loads the image whose URI arrives in the host
 * intent's "put_uri" extra. Between onStart and onStop the fragment is registered on the default
 * EventBus, so MediaContent events restyle the CropView. Other classes use its public fields:
 * CapturePreviewRunnable reads imageView and cameraContainer, and ImageUriHandler finds the
 * fragment by TAG and calls loadImage.
 */
package app.selfie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.model.MediaContent;
import app.model.StyleSettings;
import app.imagecrop.CropView;
import app.imagecrop.LabelView;
import app.util.AppConfig;

import com.zallalin.f.fake.messenger.base.BaseApp;
import com.zallalin.f.fake.messenger.blackpink.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class EditImageFragment
        extends MessageFragment {
    /**
     * Never assigned anything but null, so it gives no access to a live fragment.
     */
    public static final EditImageFragment INSTANCE = null;
    /**
     * ImageUriHandler looks this fragment up in the fragment manager by this tag.
     */
    public static final String TAG;

    static {
        TAG = EditImageFragment.class.getSimpleName();
    }

    public ImageView imageView;
    public FrameLayout cameraContainer;
    /**
     * Stays null until onViewCreated creates it, so events that arrive earlier are ignored.
     */
    public CropView cameraPreview;
    public InterstitialAd interstitialAd;

    // Unregisters from the event bus
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so events reach this fragment only while it is started.
        EventBus.getDefault().unregister(this);
    }

    // Registers with the event bus unless already registered
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Applies the event's groupContent style to the preview. A missing preview makes this a no-op,
     * while a null event or null groupContent throws a NullPointerException.
     */
    @Subscribe
    public final void OnCustomEvent(MediaContent event) {
        CropView preview = cameraPreview;
        if (preview != null) {
            if (event == null) {
                throw new NullPointerException();
            }

            StyleSettings style = event.groupContent;
            if (style == null) {
                throw new NullPointerException();
            }

            preview.setImage(style);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_image, container, false);
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Keep the screen on while editing
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        // These bindings happen here because onViewCreated and loadImage both rely on them being
        // set.
        this.imageView = (ImageView) v.findViewById(R.id.imageViewEdit);
        this.cameraContainer = (FrameLayout) v.findViewById(R.id.layoutCameraView);

        FragmentActivity hostActivity = this.getActivity();
        MobileAds.initialize(hostActivity, AppConfig.adMobAppId);
        interstitialAd = new InterstitialAd(hostActivity);
        interstitialAd.setAdUnitId(AppConfig.adUnitId);
        if (interstitialAd != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return v;
    }

    /**
     * Loads asynchronously through Picasso. The placeholder shows while loading, the gallery icon
     * replaces a failed load, and no callback is given. This must not be called before
     * onCreateView has bound imageView.
     */
    public final void loadImage(String uri) {
        RequestCreator request = Picasso.get().load(uri);
        request.noFade();
        request.placeholder(R.drawable.image_place_holder);
        request.error(R.drawable.gallery_icon);
        request.priority(Picasso.Priority.HIGH);
        request.into(this.imageView, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String putUri = null;
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        // The CropView is added before the label, so the FrameLayout draws the label on top of it.
        CropView preview = this.cameraPreview = new CropView(activity);
        FrameLayout container = this.cameraContainer;
        if (container != null) {
            container.addView(preview);
        }

        container = this.cameraContainer;
        if (container != null) {
            FragmentActivity labelContext = this.getActivity();
            String appName = this.getString(R.string.app_name);
            BaseApp app = BaseApp.instance;
            if (app == null) {
                throw new NullPointerException();
            }

            // The label sits at 10% of the screen width and 90% of the screen height. For example,
            // a 1080×1920 screen gives left 108 and top 1728.
            int labelLeft = (int) (app.screenWidth * 0.1F);
            if (app == null) {
                throw new NullPointerException();
            }

            int labelTop = (int) (app.screenHeight * 0.9F);
            int color = this.getResources().getColor(R.color.colorBlack);
            LabelView label = new LabelView(labelContext, appName, false, labelLeft, labelTop, 100, color, 24);
            container.addView(label);
        }

        Activity host = this.getActivity();
        if (host != null) {
            Intent intent = host.getIntent();
            if (intent != null) {
                putUri = intent.getStringExtra("put_uri");
            }
        }

        // putUri stays null when there is no host, no intent or no extra, and then no image is
        // requested.
        if (putUri != null) {
            this.loadImage(putUri);
        }
    }
}
