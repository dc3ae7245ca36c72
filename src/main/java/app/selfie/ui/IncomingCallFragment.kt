/*
 * Shows a simulated incoming video call. onCreateView starts the default ringtone, a 15-second
 * timer, a screen wake lock and a lock-screen bypass, asks the presenter for a video list, and
 * loads an interstitial ad. The front camera preview is attached in onResume, after a permission
 * request when one is needed, and removed in onPause. Ringing ends through stopRinging, which is
 * called by the timer, the decline button, onPause and startRandomVideoCall. Videos passed to
 * onVideosLoaded collect in videos, and startRandomVideoCall picks one of them to play in a
 * VideoCallFragment.
 */
package app.selfie.ui

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.gson.JsonObject
import com.zallalin.f.fake.messenger.blackpink.R
import com.zallalin.f.fake.messenger.ui.activity.OutCommingActivity
import app.model.VideoItem
import app.model.VideosResponse
import app.api.response.VideosErrorHandler
import app.api.response.VideosPresenter
import app.api.response.VideosSuccessHandler
import app.api.response.VideosCallback
import app.base.BaseFragment
import app.ui.listener.BaseVideoCallActivity
import app.ui.listener.FrontCameraPreview
import app.util.AppConfig
import app.util.UserPreferences
import java.io.IOException
import java.util.Random

class IncomingCallFragment: BaseFragment<VideosPresenter?>(), View.OnClickListener, VideosCallback {
    /**
     * This is null before onCreateView and after stopRinging, and onPause tests it to tell whether
     * the call is still ringing.
     */
    var mediaPlayer: MediaPlayer? = null
    var countDownTimer: CountDownTimer? = null
    var powerManager: PowerManager? = null
    var wakeLock: PowerManager.WakeLock? = null
    var keyguardLock: KeyguardManager.KeyguardLock? = null
    var declineCall: ImageView? = null
    var imageviewCallVideo: ImageView? = null
    private var cameraPreviewLayout: FrameLayout? = null
    private var cameraPreview: FrontCameraPreview? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * onVideosLoaded fills this list and startRandomVideoCall reads it. Until a response arrives
     * it stays empty and no call can start.
     */
    private val videos: ArrayList<VideoItem> = ArrayList()


    /**
     * Detaches this fragment from the presenter and drops the video request, so a late response is
     * no longer delivered through this fragment as its view. The lock screen comes back.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyguardLock?.reenableKeyguard()
        presenter?.view = null
        presenter?.disposables?.clear()
        presenter?.disposable?.dispose()
        presenter?.disposable = null
    }

    override fun onPause() {
        super.onPause()
        // The surface callback is called by hand before the preview leaves the layout. onResume
        // builds a fresh preview each time, so previews do not pile up across pause and resume.
        cameraPreview?.surfaceDestroyed(cameraPreview!!.holder)
        cameraPreviewLayout?.removeAllViews()
        // Ringing starts only in onCreateView, so once the fragment is paused the call stays
        // silent after it resumes.
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            countDownTimer?.cancel()
            stopRinging()
        }
    }

    override fun onResume() {
        super.onResume()
        // Check if this device has a camera
        if (activity?.packageManager!!
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        ) {
            // Below Android M the camera permission is granted at install, so the preview starts
            // at once. Request code 101 is matched in onRequestPermissionsResult. On a device with
            // no camera, no preview is attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    101
                )
            } else {
                startCameraPreview()
            }
        }
    }

    override fun initPresenter() {
        presenter =
            VideosPresenter()
        // The fragment serves as the presenter's VideosCallback view, and onDestroy sets it back
        // to null.
        presenter?.view = this
    }

    override fun onClick(v: View) {
        // Only the decline button is handled. The host must be a BaseVideoCallActivity, or the
        // cast throws.
        if (v.id == R.id.img_decline) {
            stopRinging()
            (activity as BaseVideoCallActivity).endCall()
            if (activity != null) activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.activity_out_comming, container, false)
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        loadAsset("ringtone.mp3")
        val requestBody = JsonObject()
        requestBody.addProperty("type", "blackpink")
        presenter?.let {
            // The fetch runs on the presenter's io scheduler and its result comes back on the main
            // scheduler. The disposable is kept both on its own and in the composite, so onDestroy
            // can cancel a response that is still in flight. A null repository throws here.
            val disposable = it.repository!!.fetchVideoData(requestBody)
                .subscribeOn(it.ioScheduler)
                .observeOn(it.mainScheduler)
                .subscribe(VideosSuccessHandler(it), VideosErrorHandler(it))
            it.disposable = disposable
            it.disposables?.add(disposable)
        }
        val prefs = UserPreferences(activity)
        declineCall = view.findViewById(R.id.img_decline)
        declineCall?.setOnClickListener(this)
        cameraPreviewLayout = view.findViewById(R.id.camera_preview)
        // The number is shown only when the launching intent carries PHONE_NUMBER; otherwise the
        // layout's own text stays.
        if (activity?.intent?.getStringExtra("PHONE_NUMBER") != null) {
            val tvNumber = view.findViewById<TextView>(R.id.textViewNumber)
            val number =  activity?.intent?.getStringExtra("PHONE_NUMBER")
            tvNumber!!.text = number
        }

        imageviewCallVideo = view.findViewById(R.id.imageviewCallVideo)
        imageviewCallVideo!!.setOnClickListener(InterstitialClickListener(this@IncomingCallFragment))

        //Disable screen lock
        val keyguardManager =
            activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The lock screen is disabled and the screen woken, so the call shows over a locked, dark
        // device. onDestroy enables the lock screen again.
        keyguardLock = keyguardManager.newKeyguardLock(Context.KEYGUARD_SERVICE)
        keyguardLock!!.disableKeyguard()
        powerManager =
            activity?.getSystemService(Context.POWER_SERVICE) as PowerManager
        // A bright screen lock with wakeup turns the display on. acquire has no timeout, so the
        // lock is held until stopRinging releases it.
        wakeLock = powerManager!!.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                    PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag"
        )
        wakeLock!!.acquire()
        mediaPlayer = MediaPlayer()
        val ringToneUri =
            RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        loadAsset("ringtone.mp3")
        // If the ringtone cannot be opened, for example when no default ringtone is set, the
        // exception is only logged and the call shows without sound. The player stays set, so
        // stopRinging still releases it. Looping keeps it ringing until it is stopped.
        try {
            mediaPlayer!!.setDataSource(activity!!, ringToneUri)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The timer runs 15000 ms with 1000 ms ticks that do nothing. When it finishes, it stops
        // ringing only if the fragment is still attached.
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (activity != null) {
                    stopRinging()
                }
            }
        }.start()

        MobileAds.initialize(
            activity,
            AppConfig.adMobAppId
        )
        interstitialAd = InterstitialAd(activity)
        interstitialAd?.adUnitId = AppConfig.adUnitId
        interstitialAd?.loadAd(AdRequest.Builder().build())

        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            // Only the first result, the camera permission, decides the outcome; the storage
            // results are ignored. A cancelled request gives an empty array and counts as denied.
            101 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCameraPreview()
            } else {
                showMessage("camera permission denied")
            }
        }
    }

    override fun onVideosLoaded(response: VideosResponse) {
        // A null list leaves videos unchanged. Each response is appended, so repeated responses
        // add their items again.
        response.videos?.let { videos.addAll(it) }
    }
    /**
     * Ends the ringing that onCreateView started: the player is stopped and released, the 15 s
     * timer cancelled and the wake lock let go. Safe to call again, e.g. from the timer and then
     * from decline or onPause.
     */
    fun stopRinging() {
        mediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // onPause may have released the player already.
            }
            it.release()
        }
        mediaPlayer = null
        countDownTimer?.cancel()
        // The isHeld check is needed because releasing a wake lock that is not held throws.
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    /**
     * Reads a sound shipped in the app's assets; null when the asset cannot be read. The ring
     * itself plays the device's default ringtone.
     */
    fun loadAsset(name: String): ByteArray? {
        return try {
            activity?.assets?.open(name)?.use { it.readBytes() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun startCameraPreview(){
        // Each call builds a new preview. cameraPreviewLayout must already be set by onCreateView.
        cameraPreview = FrontCameraPreview(activity, null, 0)
        cameraPreviewLayout!!.addView(cameraPreview)
    }

    override fun onError(errorCode: Int) {
        showMessage("Error connect, Please retry connect!")
    }

    companion object {
        @JvmField val TAG = IncomingCallFragment::class.java.simpleName
        @JvmStatic fun startRandomVideoCall(f: IncomingCallFragment) {
            // An empty list means no response arrived or the response held no videos, so only a
            // message is shown.
            if (f.videos.size > 0) {
                // nextInt(size) returns an index from 0 to size-1, for example 0, 1 or 2 for three
                // videos, so any item can be picked.
                val videoItem = f.videos.get(Random().nextInt(f.videos.size))
                f.stopRinging()
                f.cameraPreviewLayout!!.removeAllViews()
                // The host must be an OutCommingActivity. Ringing and the camera preview end
                // before the video fragment is added to frameLayoutVideoCall. An item whose
                // linkVideoNew is null throws inside apply, before the transaction commits.
                var outCommingActivity = f.activity as OutCommingActivity
                outCommingActivity.supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frameLayoutVideoCall, VideoCallFragment().apply { videoUrl = videoItem.linkVideoNew?: throw NullPointerException() }, VideoCallFragment.TAG)
                    .commit()

            } else {
                f.showMessage("The call not available, please check connect and try again.")
            }
        }
    }
}
