/*
 * Plays a remote video full screen through an ExoPlayer kept in the presenter's PlayerHolder, with
 * the front camera preview laid over it in a small container, plus a banner and an interstitial
 * ad. onCreateView wires the buttons, loads the ads, builds the player and prepares videoUrl;
 * onStart adds the camera preview once permission allows; onResume relinks the presenter and
 * prepares again; onPause stops the player, removes the preview and unlinks the presenter;
 * onDestroyView releases the player. The buttons show a rating dialog, save a screenshot PNG or
 * swap the two camera buttons, and the playback callbacks toggle the progress bar.
 */
package app.selfie.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zallalin.f.fake.messenger.blackpink.R;

import app.api.response.PlaybackListener;
import app.api.response.PlaybackPresenter;
import app.api.response.PlayerHolder;
import app.api.response.PlayerStateListener;
import app.base.BaseFragment;
import app.base.BasePresenter;
import app.ui.ids.ViewIds;
import app.ui.listener.FrontCameraPreview;
import app.util.AppConfig;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;
import unnamed.RateAppClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public final class VideoCallFragment extends BaseFragment<PlaybackPresenter> implements PlaybackListener, View.OnClickListener {

    public static final VideoCallFragment Companion = null;

    /**
     * Found in onCreateView; a layout without ep_video_view makes that lookup throw.
     */
    public PlayerView videoView;
    public FrontCameraPreview cameraPreview;
    public ProgressBar progressBar;
    /**
     * Bound to the same bt_end_call view as endCallView; only endCallView gets this fragment as
     * its click listener.
     */
    public ImageView endCallButton;
    /**
     * Hosts the camera preview; addCameraPreview fills it, and onPause and the end-call button
     * empty it.
     */
    public FrameLayout previewContainer;

    public ImageView endCallView;
    public ImageView takePhotoButton;
    public ImageView turnOffCamButton;
    public ImageView turnOnCamButton;

    /**
     * Must be set before onCreateView runs, which throws NullPointerException when it is still
     * null.
     */
    public String videoUrl;
    public AdView adView;
    /**
     * Created in onCreateView; showInterstitialAd throws NullPointerException if it runs before
     * that.
     */
    public InterstitialAd interstitialAd;
    /**
     * Maps view ids to views for findViewById; created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Each call puts a new PlaybackPresenter in this.presenter and links it back to this fragment,
     * so later lifecycle calls act on that presenter's holder.
     */
    @Override
    public void initPresenter() {
        BasePresenter attachedPresenter = this.presenter = new PlaybackPresenter();
        if (attachedPresenter != null) {
            attachedPresenter.view = this;
        }
    }

    /**
     * Steps run in a fixed order: the views are found first, initPresenter must run before the
     * player setup reads this.presenter, and the holder's context must be set before the media
     * source is built from it.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            // A null inflater makes this call throw NullPointerException.
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // attachToRoot is false; the returned view becomes the fragment's root.
        View view = layoutInflater.inflate(R.layout.activity_video_view, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026o_view, container, false)");

        View foundVideoView = view.findViewById(R.id.ep_video_view);
        Intrinsics.checkNotNullExpressionValue(foundVideoView, "view.findViewById(R.id.ep_video_view)");
        this.videoView = (PlayerView) foundVideoView;
        this.endCallButton = (ImageView) view.findViewById(R.id.bt_end_call);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.previewContainer = (FrameLayout) view.findViewById(R.id.camera_preview_2);
        this.endCallView = (ImageView) view.findViewById(R.id.bt_end_call);
        this.takePhotoButton = (ImageView) view.findViewById(R.id.bt_take_photo);
        this.turnOffCamButton = (ImageView) view.findViewById(R.id.bt_turnoff_cam);
        this.turnOnCamButton = (ImageView) view.findViewById(R.id.bt_turnon_cam);
        ImageView turnOnCamView = this.turnOnCamButton;
        if (turnOnCamView != null) {
            turnOnCamView.setOnClickListener(this);
        }
        ImageView turnOffCamView = this.turnOffCamButton;
        if (turnOffCamView != null) {
            turnOffCamView.setOnClickListener(this);
        }
        ImageView endCallViewButton = this.endCallView;
        if (endCallViewButton != null) {
            endCallViewButton.setOnClickListener(this);
        }
        ImageView takePhotoButtonView = this.takePhotoButton;
        if (takePhotoButtonView != null) {
            takePhotoButtonView.setOnClickListener(this);
        }
        // The presenter is created after the listeners are wired and before the player setup below
        // needs it.
        initPresenter();
        Window window;
        View it;
        Activity activity = getActivity();
        // Each of these window steps skips silently when the activity, window or decor view is
        // missing.
        if (!(activity == null || (window = activity.getWindow()) == null || (it = window.getDecorView()) == null)) {
            it.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                // FLAG_FULLSCREEN hides the status bar for this window.
                window2.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        Activity activity3 = getActivity();
        if (activity3 != null) {
            Window window3 = activity3.getWindow();
            if (window3 != null) {
                View decorView = window3.getDecorView();
                if (decorView != null) {
                    // These replace the flags set above rather than adding to them, so the
                    // hide-navigation layout bit ends up cleared.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
                }
            }
        }
        View foundAdView = view.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(foundAdView, "view.findViewById(R.id.adView)");
        this.adView = (AdView) foundAdView;
        FragmentActivity hostActivity = getActivity();
        // The ads SDK is initialised with the app id before the banner and the interstitial load.
        MobileAds.initialize(hostActivity, AppConfig.adMobAppId);
        // The same request serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);
        this.interstitialAd = new InterstitialAd(hostActivity);
        InterstitialAd newInterstitial = this.interstitialAd;
        if (newInterstitial != null) {
            newInterstitial.setAdUnitId(AppConfig.adUnitId);
        }
        InterstitialAd loadingInterstitial = this.interstitialAd;
        if (loadingInterstitial != null) {
            loadingInterstitial.loadAd(adRequest);
        }

        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // The bar stays up until onPaused or onStopped hides it.
            progressBar.setVisibility(View.VISIBLE);
        }
        PlayerView playerView = this.videoView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
            throw null;
        }
        // Builds the player on the presenter's holder before attaching it to the view
        PlaybackPresenter setupPresenter = this.presenter;
        SimpleExoPlayer newPlayer;
        if (setupPresenter != null) {
            PlayerHolder playerHolder = setupPresenter.playerHolder;
            if (playerHolder != null) {
                FragmentActivity playerActivity = getActivity();
                if (playerActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The activity stored here is what the media setup below reads for the user agent
                // and the data source.
                playerHolder.context = playerActivity;
                DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                DefaultLoadControl loadControl = new DefaultLoadControl();
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(playerHolder.context);
                // The built player is stored in the holder, which onStart, onResume, onPause and
                // onDestroyView all read.
                newPlayer = new SimpleExoPlayer.Builder(playerHolder.context, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
                playerHolder.player = newPlayer;
            } else {
                // Without a presenter or holder the view gets a null player and no video plays.
                newPlayer = null;
            }
        } else {
            newPlayer = null;
        }
        playerView.setPlayer(newPlayer);

        PlayerView playerView2 = this.videoView;
        if (playerView2 != null) {
            playerView2.hideController();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
            throw null;
        }

        PlayerView playerView3 = this.videoView;
        if (playerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoView");
            throw null;
        }
        // With controls off, touches on the video bring up no playback controls.
        playerView3.setUseController(false);
        // Prepares the media source for the video URL and starts playback
        PlaybackPresenter playPresenter = this.presenter;
        if (playPresenter != null) {
            String url = this.videoUrl;
            // videoUrl has no default; a null here throws before any media is built.
            if (url == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            PlayerHolder playerHolder = playPresenter.playerHolder;
            Context context = playerHolder.context;
            // The user agent is built from the app name; a null context passes a null name.
            String userAgent = Util.getUserAgent(context, context != null ? context.getString(R.string.app_name) : null);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(playerHolder.context, userAgent);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            Assertions.checkState(true);
            Uri uri = Uri.parse(url);
            // ProgressiveMediaSource reads a single media file from the URL rather than an
            // adaptive stream.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES).createMediaSource(MediaItem.fromUri(uri));
            ExoPlayer preparingPlayer = playerHolder.player;
            if (preparingPlayer != null) {
                // Preparing with this source starts loading; play-when-ready then begins playback
                // once enough is buffered.
                preparingPlayer.prepare(mediaSource);
            }
            Player playingPlayer = playerHolder.player;
            if (playingPlayer != null) {
                playingPlayer.setPlayWhenReady(true);
            }
            Player listenedPlayer = playerHolder.player;
            if (listenedPlayer != null) {
                // State changes are reported to a PlayerStateListener bound to this holder.
                listenedPlayer.addListener(new PlayerStateListener(playerHolder));
            }
        }
        return view;
    }

    /**
     * Adds the camera preview at once when the camera permission is already held or the platform
     * is older than Android 6; otherwise it asks for permission and onRequestPermissionsResult
     * adds the preview. Devices without any camera get no preview.
     */
    @Override
    public void onStart() {
        super.onStart();
        Context context = getActivity();
        PackageManager packageManager;
        if (context != null) {
            packageManager = context.getPackageManager();
        } else {
            packageManager = null;
        }
        // Throws when the fragment has no activity.
        if (packageManager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Activity activity = getActivity();
                // A missing activity also takes this branch and then throws just below.
                if (activity == null || activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    FragmentActivity permissionActivity = getActivity();
                    if (permissionActivity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Request code 101 asks for camera and storage together;
                    // onRequestPermissionsResult judges only the first result, which is the camera
                    // one.
                    requestPermissions(
                            new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                } else {
                    this.addCameraPreview();
                }
            } else {
                // Before Android 6 the permissions are granted at install, so the preview is added
                // directly.
                this.addCameraPreview();
            }
        }

        // onResume always follows onStart and sets play-when-ready again after preparing.
        PlaybackPresenter presenter = this.presenter;
        if (presenter != null) {
            PlayerHolder playerHolder = presenter.playerHolder;
            Player player = playerHolder.player;
            if (player != null) {
                player.setPlayWhenReady(true);
                Player statePlayer = playerHolder.player;
                if (statePlayer != null) {
                    statePlayer.getPlaybackState();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackPresenter presenter = this.presenter;
        if (presenter != null) {
            // Links the presenter again after onPause unlinked it.
            presenter.view = this;
            PlayerHolder playerHolder = presenter.playerHolder;
            Player player = playerHolder.player;
            if (player != null) {
                // A player that onPause stopped is prepared again; a prepared one is left as it is.
                player.prepare();
                player.setPlayWhenReady(true);
                Player statePlayer = playerHolder.player;
                if (statePlayer != null) {
                    statePlayer.getPlaybackState();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackPresenter presenter = this.presenter;
        if (presenter != null) {
            PlayerHolder playerHolder = presenter.playerHolder;
            // The stopped player stays in playerHolder, so onResume prepares the same instance
            // again; onDestroyView releases it.
            Player stoppingPlayer = playerHolder.player;
            if (stoppingPlayer != null) {
                stoppingPlayer.stop();
            }
        }
        if (this.cameraPreview != null) {
            // The preview's surfaceDestroyed callback is invoked directly, before its view is
            // taken out of the container.
            this.cameraPreview.surfaceDestroyed(this.cameraPreview.getHolder());
        }

        FrameLayout container = this.previewContainer;
        if (container == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Emptying the container here lets the next onStart add a fresh preview without stacking
        // two.
        container.removeAllViews();

        PlaybackPresenter checkedPresenter = this.presenter;
        // Fails when the presenter has no player holder
        if (checkedPresenter != null && checkedPresenter.playerHolder == null) {
            throw null;
        }
        BasePresenter attachedPresenter = this.presenter;
        if (attachedPresenter != null) {
            // Unlinked here and linked again in onResume.
            attachedPresenter.view = null;
        }
    }


    /**
     * Dispatches on the clicked view's id; ids that match no case do nothing.
     */
    @Override
    public void onClick(View v) {
        // A null view throws NullPointerException.
        if (v == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        switch (v.getId()) {
            case R.id.bt_end_call: {
                FragmentActivity activity = this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Rate Fake Video Call");
                String message = this.getResources().getString(R.string.my_own_message);
                builder.setMessage(message);
                // RateAppClickListener gets 0 for the positive button and 1 for the negative one,
                // each with this fragment.
                RateAppClickListener rateListener = new RateAppClickListener(0, this);
                builder.setPositiveButton("RATE IT", rateListener);
                RateAppClickListener declineListener = new RateAppClickListener(1, this);
                builder.setNegativeButton("No, Thank you", declineListener);
                Dialog dialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                // Touches outside the dialog leave it open.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                FrameLayout container = this.previewContainer;
                if (container == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The camera preview is removed while the dialog shows; the video player is not
                // stopped here.
                container.removeAllViews();

                PlaybackPresenter presenter = this.presenter;
                // Fails when the presenter has no player holder
                if (presenter != null && presenter.playerHolder == null) {
                    throw null;
                }
                // A fresh presenter replaces the current one and is linked to this fragment.
                this.initPresenter();
                break;
            }

            case R.id.bt_take_photo:
                // On Android 6 and later without storage permission, request 102 is sent and the
                // screenshot waits for onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Activity activity = getActivity();
                    if (activity == null
                            || activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        FragmentActivity permissionActivity = getActivity();
                        if (permissionActivity == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        requestPermissions(
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                        break;
                    }
                }
                // Older platforms, or a granted permission, take the screenshot at once.
                this.takeScreenshot();
                break;

            case R.id.bt_turnoff_cam: {
                // Only swaps which of the two buttons is visible; the camera
                // preview itself is untouched.
                ImageView turnOnView = (ImageView) this.findViewById(ViewIds.bt_turnon_cam);
                Intrinsics.checkNotNullExpressionValue(turnOnView, "bt_turnon_cam");
                turnOnView.setVisibility(View.VISIBLE);
                ImageView turnOffView = (ImageView) this.findViewById(ViewIds.bt_turnoff_cam);
                Intrinsics.checkNotNullExpressionValue(turnOffView, "bt_turnoff_cam");
                turnOffView.setVisibility(View.GONE);
                break;
            }

            case R.id.bt_turnon_cam: {
                // The reverse swap: turn-on is hidden and turn-off is shown.
                ImageView turnOnView = (ImageView) this.findViewById(ViewIds.bt_turnon_cam);
                Intrinsics.checkNotNullExpressionValue(turnOnView, "bt_turnon_cam");
                turnOnView.setVisibility(View.GONE);
                ImageView turnOffView = (ImageView) this.findViewById(ViewIds.bt_turnoff_cam);
                Intrinsics.checkNotNullExpressionValue(turnOffView, "bt_turnoff_cam");
                turnOffView.setVisibility(View.VISIBLE);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Code 101 adds the camera preview or reports the denial; code 102 takes the screenshot only
     * if access is granted; any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null arrays throw NullPointerException before any request code is checked.
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }
        if (requestCode != 101) {
            // Request 102 takes the screenshot once storage access is granted.
            if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.takeScreenshot();
            }
        } else {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.addCameraPreview();
            } else {
                this.showMessage("camera permission denied");
            }
        }
    }

    /**
     * Captures the activity's root view through its drawing cache, writes it as a PNG in a
     * Screenshots folder under external storage, then tries to show the interstitial.
     */
    public final void takeScreenshot() {
        Activity activity = getActivity();
        Window window;
        View decorView;
        View view;
        if (activity != null && (window = activity.getWindow()) != null && (decorView = window.getDecorView()) != null) {
            view = decorView.findViewById(android.R.id.content);
        } else {
            view = null;
        }
        View rootView = null;
        if (view != null) {
            rootView = view.getRootView();
        }

        if (rootView != null) {
            rootView.setDrawingCacheEnabled(true);
        }

        if (rootView != null) {
            // The cache has to be enabled and built before getDrawingCache can return the picture
            // used below.
            rootView.buildDrawingCache(true);
        }

        if (rootView == null) {
            // A fragment without an activity or content view throws here.
            Intrinsics.throwNpe();
            throw null;
        }
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
        // Caching is turned off again once the bitmap has been made from it.
        rootView.setDrawingCacheEnabled(false);

        Intrinsics.checkNotNullExpressionValue(bitmap, "b");
        // The name is the prefix plus the current milliseconds, with no extension; at 12345 ms it
        // would be Fake_Vide_Call12345.
        String fileName = "Fake_Vide_Call" + System.currentTimeMillis();
        // A string built by concatenation is never null, so this check always passes.
        if (fileName == null) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            throw null;
        }
        String directoryPath;
        // The folder is Screenshots directly under the external storage root.
        directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";

        File directory = new File(directoryPath);
        if (!directory.exists()) {
            // The result of mkdirs is ignored; if the folder is still missing, opening the stream
            // fails and the catch below reports it.
            directory.mkdirs();
        }

        File imageFile = new File(directoryPath, fileName);

        // A write error is printed and reported; the success message and the interstitial follow
        // only a saved screenshot.
        try (FileOutputStream stream = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value 85 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, stream);
            stream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Take screenshot failed!");
            return;
        }
        showMessage("Take screenshot are saved on store!");

        // The interstitial follows the success message and appears only if the ad has loaded.
        this.showInterstitialAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PlaybackPresenter presenter = this.presenter;
        if (presenter != null) {
            Player releasingPlayer = presenter.playerHolder.player;
            if (releasingPlayer != null) {
                // The player is released only here; onPause only stops it.
                releasingPlayer.release();
            }
        }
        // Cached views belong to the hierarchy being destroyed, so the cache is emptied to keep
        // lookups after a new onCreateView from returning them.
        this.clearViewCache();
    }

    // Looks up views under the fragment's root once and caches them by id
    @Override
    public View findViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A view that is not found is cached as null, so the next lookup searches the root again.
        if (view == null) {
            View rootView = getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onPlaying() {
        // Looks the bar up through the id cache; a missing bar makes the check below throw.
        ProgressBar bar = (ProgressBar) this.findViewById(ViewIds.progress_bar);
        Intrinsics.checkNotNullExpressionValue(bar, "progress_bar");
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaused() {
        // Uses the field set in onCreateView; a layout without progress_bar makes this throw.
        ProgressBar bar = progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        // Every pause callback also shows the network error message.
        this.showMessage("Error netword");
    }

    @Override
    public void onStopped() {
        ProgressBar bar = progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Creates a new FrontCameraPreview on each call and adds it to the container; onPause empties
     * the container, so a start after a pause again shows one preview.
     */
    public final void addCameraPreview() {
        this.cameraPreview = new FrontCameraPreview(getActivity(), null, 0);
        cameraPreview.setZOrderMediaOverlay(true);
        FrontCameraPreview preview = this.cameraPreview;
        if (preview != null) {
            // setZOrderOnTop(true) places the preview surface above the window, so it appears over
            // the video.
            preview.setZOrderOnTop(true);
        }

        FrameLayout container = this.previewContainer;
        if (container != null) {
            // Without a container the new preview stays in the field but is never shown.
            container.addView(this.cameraPreview);
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView has created the interstitial.
     */
    public final void showInterstitialAd() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // show() runs only when isLoaded() returns true; otherwise the attempt is only logged.
            if (ad.isLoaded()) {
                InterstitialAd loadedAd = this.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.show();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final String TAG;

    static {
        // TAG takes IncomingCallFragment's simple class name.
        String simpleName = IncomingCallFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "InCommingFragment::class.java.getSimpleName()");
        TAG = simpleName;
    }
}
