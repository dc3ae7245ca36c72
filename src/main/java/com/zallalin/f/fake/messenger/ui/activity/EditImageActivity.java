/*
 * Runs a portrait-only image editing screen. onCreate puts an EditImageFragment into the main
 * container and routes four buttons to onClick, which works out the action from the clicked view's
 * id. The sticker panel's state lives in two places, the stickerShown flag and the fragmentSticker
 * container's visibility, and toggleStickerFragment keeps them in step. The default EventBus is
 * registered in onStart and unregistered in onDestroy, and while registered a MediaContent event
 * toggles the panel. A permission result with request code 101 opens the image picker, as a
 * successful choose-image click does.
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
import app.base.BaseActivity;
import com.zallalin.f.fake.messenger.blackpink.R;
import app.model.MediaContent;
import app.selfie.ui.CapturePreviewRunnable;
import app.selfie.ui.EditImageFragment;
import app.selfie.ui.StickerFragment;
import app.ui.listener.ImageUriHandler;
import app.util.PermissionUtil;
import imagepicker.ImagePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

public final class EditImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lazily created map from view id to the view found for it; only findCachedViewById reads or
     * fills it.
     */
    public HashMap viewCache;

    /**
     * True while the sticker container is meant to be visible; once a StickerFragment exists,
     * toggleStickerFragment uses it to choose between hiding and showing.
     */
    public boolean stickerShown;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_edit_image);

        ImageView imageViewSticker = this.findViewById(R.id.buttonSticker);
        if (imageViewSticker != null) imageViewSticker.setOnClickListener(this);
        ImageView imageViewTakePicture = this.findViewById(R.id.buttonTakePicture);
        if (imageViewTakePicture != null) imageViewTakePicture.setOnClickListener(this);
        ImageView imageViewChooseImage = this.findViewById(R.id.buttonChooseImage);
        if (imageViewChooseImage != null) imageViewChooseImage.setOnClickListener(this);
        ImageView imageViewAlbum = this.findViewById(R.id.buttonAlbum);
        if (imageViewAlbum != null) imageViewAlbum.setOnClickListener(this);

        // The container starts visible while stickerShown starts false; this only matters after a
        // StickerFragment has been added.
        FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
        fragmentSticker.setVisibility(View.VISIBLE);
        // Display edit fragment
        FragmentManager fm = getSupportFragmentManager();
        EditImageFragment editImageFragment = new EditImageFragment();
        FragmentTransaction ft = fm.beginTransaction();
        // Clicks look this fragment up by its tag, so the tag used here must match
        // EditImageFragment.TAG. A recreated activity gets it back from the fragment manager.
        if (savedInstanceState == null) {
            ft.add(R.id.fragmentSelfieMain, editImageFragment, EditImageFragment.TAG);
            ft.commit();
        }

        PackageManager packageManager = this.getPackageManager();
        packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    @Override
    public void onClick(View v) {
        // A null view leaves id null, so every test below fails and the click does nothing.
        Integer id = null;
        if (v != null)
            id = v.getId();
        // Nested tests: a sticker id goes to the else at the bottom, take-picture to the outer
        // else, choose-image to the inner else, album to the gallery intent, and any other id does
        // nothing.
        if (id == null || id != R.id.buttonSticker) {
            if (id == null || id != R.id.buttonTakePicture) {
                if (id == null || id != R.id.buttonChooseImage) {
                    if (id != null && id == R.id.buttonAlbum) {
                        Intent intent = new Intent(this, ImageGallaryActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (PermissionUtil.checkCameraPermissions(this)) {
                        ImagePicker.with(this).show(new ImageUriHandler(this));
                    }
                }
            } else {
                FragmentManager fm = getSupportFragmentManager();
                EditImageFragment editImageFragment = (EditImageFragment) fm.findFragmentByTag(EditImageFragment.TAG);
                if (editImageFragment != null) {
                    // The ad object is owned by the edit fragment. It is shown only when loaded,
                    // but the capture below is posted either way.
                    InterstitialAd mInterstitialAd = editImageFragment.interstitialAd;
                    if (mInterstitialAd.isLoaded()) {
                        editImageFragment.interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    // View.post queues the capture on the UI thread after work already queued
                    // there, so it runs once the image view has handled pending layout.
                    if (editImageFragment.imageView != null)
                        editImageFragment.imageView.post(new CapturePreviewRunnable(editImageFragment));
                }
            }
        } else {
            toggleStickerFragment();
        }
    }

    /**
     * Three cases. With no StickerFragment yet, it shows the container, adds the fragment and sets
     * the flag. With a fragment and the flag set, it hides the container with GONE. Otherwise it
     * shows the container again. The fragment is never removed, so its state survives each toggle.
     */
    public final void toggleStickerFragment() {
        FragmentManager fm = getSupportFragmentManager();
        StickerFragment stickerFragment = (StickerFragment) fm.findFragmentByTag(StickerFragment.TAG);
        if (stickerFragment == null) {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.VISIBLE);
            stickerShown = true;
            //display sticker Fragment
            fm = getSupportFragmentManager();
            StickerFragment stickerFragmentNew = new StickerFragment();
            FragmentTransaction ft = fm.beginTransaction();
            // The tag lets the next call find this fragment through findFragmentByTag.
            ft.add(R.id.fragmentSticker, stickerFragmentNew, StickerFragment.TAG);
            ft.commit();
        } else if (stickerShown) {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.GONE);
            stickerShown = false;
        } else {
            FrameLayout fragmentSticker = (FrameLayout) findCachedViewById(R.id.fragmentSticker);
            fragmentSticker.setVisibility(View.VISIBLE);
            stickerShown = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 101 is acted on; any other code returns after the superclass call.
        switch (requestCode) {
            case 101:
                // An empty grantResults array, as when the request is cancelled, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImagePicker.with(this).show(new ImageUriHandler(this));
                } else {
                    showMessage("Camera permission denied");
                }
                return;
            default:
                return;
        }
    }

    /**
     * The first call for an id runs findViewById and stores the result. A stored null reads back
     * as null, so the lookup simply runs again on the next call.
     */
    @Override
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // unregister runs only in onDestroy, so a second onStart after onStop finds the activity
        // still registered; this check stops it from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public final void OnCustomEvent(MediaContent mediaContent) {
        // A true flag toggles the sticker panel, as if the sticker button had been clicked.
        Boolean flag = mediaContent != null ? mediaContent.flag : null;
        if (flag) {
            toggleStickerFragment();
        }
    }
}
