/*
 * Portrait selfie screen that hosts a camera preview fragment and a sticker panel fragment in two
 * containers, and sends the five toolbar buttons to them. The camera fragment is always looked up
 * by SelfieCameraFragment.TAG, so showCameraPreview, the shutter button and the rotate button all
 * act on whichever instance was last put in place. The sticker panel is added once and afterwards
 * only shown or hidden, with stickerVisible mirroring its container's visibility. The panel can be
 * toggled by the sticker button or by a MediaContent event that EventBus delivers between onStart
 * and onDestroy.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.InterstitialAd;
import com.zallalin.f.fake.messenger.blackpink.R;

import app.base.BaseCameraActivity;
import app.model.MediaContent;
import app.selfie.ui.ScreenshotTask;
import app.selfie.ui.SelfieCameraFragment;
import app.selfie.ui.StickerFragment;
import app.ui.listener.StartEditImageCallback;
import app.util.PermissionUtil;

import imagepicker.ImagePicker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class SelfieActivity extends BaseCameraActivity {

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_selfie_main);
        initViews();
        // Each button lookup is null-checked, so a layout without one of these ids leaves that
        // action unreachable instead of crashing; all five buttons share onClick as their
        // listener.
        ImageView buttonSticker = (ImageView) findViewById(R.id.buttonSticker);
        if (buttonSticker != null) {
            buttonSticker.setOnClickListener(this);
        }
        ImageView buttonTakePicture = (ImageView) findViewById(R.id.buttonTakePicture);
        if (buttonTakePicture != null) {
            buttonTakePicture.setOnClickListener(this);
        }
        ImageView buttonChooseImage = (ImageView) findViewById(R.id.buttonChooseImage);
        if (buttonChooseImage != null) {
            buttonChooseImage.setOnClickListener(this);
        }
        ImageView buttonAlbum = (ImageView) findViewById(R.id.buttonAlbum);
        if (buttonAlbum != null) {
            buttonAlbum.setOnClickListener(this);
        }
        ImageView buttonRotate = (ImageView) findViewById(R.id.buttonRotate);
        if (buttonRotate != null) {
            buttonRotate.setOnClickListener(this);
        }

        PackageManager packageManager = getPackageManager();
        if (packageManager == null) {
            throw new NullPointerException();
        }
        // Without any camera the screen stays without a preview. With a camera but no permission
        // yet, the preview is left to onRequestPermissionsResult.
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return;
        } else {
            if (PermissionUtil.checkCameraPermissions(this)) {
                showCameraPreview();
            }
        }
    }

    /**
     * Each call puts a fresh SelfieCameraFragment under the same tag in place of any existing one.
     */
    public final void showCameraPreview() {
        FragmentManager fm = getSupportFragmentManager();
        SelfieCameraFragment cameraFragment = new SelfieCameraFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes every fragment already in fragmentSelfieMain first, which is what lets
        // the rotate button swap in a new camera instance instead of stacking a second one.
        transaction.replace(R.id.fragmentSelfieMain, cameraFragment, SelfieCameraFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // camera permission request code
        if (requestCode == 101) {
            // An empty grantResults array, as when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCameraPreview();
            } else {
                showMessage("Camera permission denied");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, so none of the branches below run.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.buttonSticker) {
            toggleStickerPanel();
        } else if (id != null && id == R.id.buttonTakePicture) {
            SelfieCameraFragment cameraFragment = (SelfieCameraFragment) getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG);
            // Nothing happens when no camera fragment is attached, for example while the
            // permission is still missing.
            if (cameraFragment != null) {
                InterstitialAd interstitialAd = cameraFragment.interstitialAd;
                if (interstitialAd == null) {
                    throw new NullPointerException();
                }
                // The ad is shown only when it has finished loading; the capture below is posted
                // in either case.
                if (interstitialAd.isLoaded()) {
                    InterstitialAd loadedAd = cameraFragment.interstitialAd;
                    if (loadedAd == null) {
                        throw new NullPointerException();
                    }
                    loadedAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                FrameLayout cameraLayout = cameraFragment.cameraLayout;
                if (cameraLayout != null) {
                    // Posting queues the ScreenshotTask on the UI thread behind pending work
                    // instead of running it inside this click handler.
                    cameraLayout.post(new ScreenshotTask(cameraFragment));
                }
            }
        } else if (id != null && id == R.id.buttonChooseImage) {
            if (PermissionUtil.checkCameraPermissions(this)) {
                ImagePicker.with(this).show(new StartEditImageCallback(this));
            }
        } else if (id != null && id == R.id.buttonAlbum) {
            startActivity(new Intent(this, ImageGallaryActivity.class));
        } else if (id != null && id == R.id.buttonRotate) {
            SelfieCameraFragment selfieCameraFragment = (SelfieCameraFragment) getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG);
            if (selfieCameraFragment != null) {
                // The old fragment releases the camera before initFlag flips (0 becomes 1, 1
                // becomes 0), so the flag already holds its new value when showCameraPreview
                // creates the replacement.
                selfieCameraFragment.releaseCamera();
                SelfieCameraFragment.initFlag = SelfieCameraFragment.initFlag == 0 ? 1 : 0;
            }
            // Runs even when no fragment was found, so rotate then just brings up a preview with
            // initFlag unchanged.
            showCameraPreview();
        }
    }

    public final void toggleStickerPanel() {
        FragmentManager stickerManager = getSupportFragmentManager();
        // The first toggle creates and adds the StickerFragment and shows its container. Later
        // toggles keep that same fragment attached and only flip the container between VISIBLE and
        // GONE.
        if (stickerManager.findFragmentByTag(StickerFragment.TAG) == null) {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.VISIBLE);
            stickerVisible = true;
            FragmentManager fm = getSupportFragmentManager();
            StickerFragment fragment = new StickerFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fragmentSticker, fragment, StickerFragment.TAG);
            transaction.commit();
            return;
        }
        if (stickerVisible) {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.GONE);
            stickerVisible = false;
        } else {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.VISIBLE);
            stickerVisible = true;
        }
    }

    /**
     * Mirrors the visibility of the fragmentSticker container. It is written only by
     * toggleStickerPanel and is false until the first toggle.
     */
    public boolean stickerVisible;

    @Subscribe
    public final void OnCustomEvent(MediaContent mediaContent) {
        // Only a true flag toggles the panel; a false flag leaves it as it is.
        Boolean flag = mediaContent != null ? mediaContent.flag : null;
        if (flag == null) {
            throw new NullPointerException();
        }
        if (flag) {
            toggleStickerPanel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering twice, which EventBus rejects.
        // Unregistering happens only in onDestroy, so events still arrive while the activity is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public HashMap<Integer, View> viewCache;

    @Override
    public View findCachedViewById(int viewId) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A null lookup result is stored too, but get then returns null for it, so that id is
        // looked up again on the next call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
