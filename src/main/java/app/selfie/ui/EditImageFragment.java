package app.selfie.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.event.CustomEvent;
import app.event.StyleItem;
import app.imagecrop.CropView;
import app.imagecrop.LabelView;
import app.util.AppConfig;

import com.zallalin.f.fake.messenger.base.BaseApp;
import com.zallalin.f.fake.messenger.blackpink.R;

import e.h.b.u;
import e.h.b.y;

public final class EditImageFragment
        extends MessageFragment {
    public static final EditImageFragment INSTANCE = null;
    public static final String TAG;

    static {
        // TAG is the simple class name; ImageUriHandler finds the fragment under it, so fragments
        // must be added with this tag.
        Class<?> fragmentClass = EditImageFragment.class;
        String simpleName = fragmentClass.getSimpleName();
        TAG = simpleName;
    }

    public ImageView imageView;
    public FrameLayout cameraContainer;
    public CropView cameraPreview;
    public e.e.b.b.a.i_2 adView;

    // Unregisters from the event bus
    @Override
    public void C() {
        F = true;
        m.a.a.c_2.b().d(this);
    }

    // Registers with the event bus unless already registered
    @Override
    public void H() {
        F = true;
        if (!m.a.a.c_2.b().a(this)) {
            m.a.a.c_2.b().c(this);
        }
    }

    @m.a.a.m_2
    public final void OnCustomEvent(CustomEvent event) {
        // Events that arrive before the preview exists are ignored; once it exists, a missing
        // event or style throws.
        CropView preview = cameraPreview;
        if (preview != null) {
            if (event == null) {
                throw new NullPointerException();
            }

            StyleItem style = event.style;
            if (style == null) {
                throw new NullPointerException();
            }

            preview.applyStyle(style);
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_image, container, false);
        Activity activity = this.l();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Keep the screen on while editing
                window.addFlags(128);
            }
        }
        this.imageView = (ImageView) v.findViewById(R.id.imageViewEdit);
        this.cameraContainer = (FrameLayout) v.findViewById(R.id.layoutCameraView);

        d.m.a.e_2 hostActivity = this.l();
        e.d.a.d.a.a(hostActivity, AppConfig.adMobAppId);
        adView = new e.e.b.b.a.i_2(hostActivity);
        adView.a(AppConfig.adUnitId);
        if (adView != null) {
            adView.a(new e.e.b.b.a.d_2.a().a());
        }
        return v;
    }

    /**
     * Called for the "put_uri" extra and by ImageUriHandler; imageView must already be bound by
     * view creation.
     */
    public final void loadImage(String uri) {
        y request = u.a().a(uri);
        request.c = true;
        request.b(2131165658);
        request.a(R.drawable.gallery_icon);
        request.a(u.e_2.HIGH);
        request.a(this.imageView, null);
    }

    @Override
    public void D() {
        super.D();
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        // Adds the crop preview, then a label, to cameraContainer, then loads the image passed by
        // the launching intent.
        String putUri = null;
        d.m.a.e_2 activity = this.l();
        if (activity == null) {
            throw new NullPointerException();
        }
        // The preview is added before the label, so the label is drawn on top of it in the
        // FrameLayout.
        CropView preview = this.cameraPreview = new CropView(activity);
        FrameLayout container = this.cameraContainer;
        if (container != null) {
            container.addView(preview);
        }

        container = this.cameraContainer;
        if (container != null) {
            d.m.a.e_2 labelContext = this.l();
            String appName = this.b(R.string.app_name);
            BaseApp app = BaseApp.instance;
            if (app == null) {
                throw new NullPointerException();
            }

            // The label sits at 10% of screen width and 90% of height, e.g. 1080x1920 gives left
            // 108, top 1728.
            int labelLeft = (int) (app.screenWidth * 0.1F);
            if (app == null) {
                throw new NullPointerException();
            }

            int labelTop = (int) (app.screenHeight * 0.9F);
            int color = this.v().getColor(R.color.colorBlack);
            LabelView label = new LabelView(labelContext, appName, false, labelLeft, labelTop, 100, color, 24);
            container.addView(label);
        }

        Activity host = this.l();
        if (host != null) {
            Intent intent = host.getIntent();
            if (intent != null) {
                putUri = intent.getStringExtra("put_uri");
            }
        }

        // Without a "put_uri" extra no image is requested here; ImageUriHandler may load one
        // later.
        if (putUri != null) {
            this.loadImage(putUri);
        }
    }
}
