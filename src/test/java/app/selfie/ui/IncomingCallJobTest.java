/*
 * Robolectric end-to-end tests of a scheduled incoming video call. ring() grants camera and
 * storage permissions and fakes a front camera. It then schedules the first delay in
 * VideoCallActivity, fires the alarm, runs AlarmService with the intent it was started with, and
 * opens the call screen that service starts. The controller is kept in shown so tests can drive
 * the screen's lifecycle. The tests cover accepting, a permission result with no grants, the
 * 15-second ringing limit, recreation and declining.
 */
package app.selfie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.PowerManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.service.AlarmService;
import com.zallalin.f.fake.messenger.ui.activity.OutCommingActivity;
import com.zallalin.f.fake.messenger.ui.activity.VideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallJobTest {
    /** The user schedules a call; the host fires the alarm, runs the service and opens its screen. */
    static OutCommingActivity ring() {
        Application app = RuntimeEnvironment.getApplication();
        // Without these grants and a front camera at index 0, the incoming screen could not show
        // its preview.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);

        VideoCallActivity schedule = Robolectric.setupActivity(VideoCallActivity.class);
        RecyclerView delays = schedule.findViewById(R.id.rv_videos);
        // setupActivity has laid the list out, so the holder for position 0 exists and can be
        // clicked.
        delays.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fires the next scheduled alarm at once, without advancing the clock.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(app).getNextStartedService();
        // startCommand runs the service the alarm started.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        Intent screen = shadowOf(app).getNextStartedActivity();
        // Each call overwrites the static controller, so tests must call ring before using shown.
        shown = Robolectric.buildActivity(OutCommingActivity.class, screen).setup();
        return shown.get();
    }

    static ActivityController<OutCommingActivity> shown;

    static IncomingCallFragment incoming(OutCommingActivity call) {
        // Index 0 is the incoming fragment; after accepting, the video fragment is at index 1.
        return (IncomingCallFragment) call.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void alarmRingsWithPreviewAndAcceptStartsAVideoFromTheServer() throws Exception {
        OutCommingActivity call = ring();
        IncomingCallFragment incoming = incoming(call);
        // The wake lock taken for ringing; accepting or declining must release it.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        ViewGroup preview = call.findViewById(R.id.camera_preview);
        assertTrue(preview.getChildAt(0) instanceof app.ui.listener.FrontCameraPreview);

        // Waits until the presenter's pending work has finished and cleared its disposable, so
        // that accepting does not race it.
        AppHost.await(() -> incoming.presenter.disposable == null);
        call.findViewById(R.id.imageviewCallVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = call.getSupportFragmentManager().getFragments().get(1);
        // The expected URL is built from the server.host system property, so the test can point at
        // another server.
        assertEquals("http://" + System.getProperty("server.host", "127.0.0.1") + ":3650/api/fakeVideo/video/blackpink/clip.mp4", ((VideoCallFragment) top).videoUrl);
        assertFalse(wakeLock.isHeld());
        // Accepting takes the camera preview out of its container.
        assertEquals(0, preview.getChildCount());
    }

    @Test
    public void anInterruptedPermissionRequestShowsTheDenial() {
        // Request code 101 with empty arrays is what an interrupted permission request delivers,
        // and it must still produce the denial toast.
        incoming(ring()).onRequestPermissionsResult(101, new String[0], new int[0]);
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringingStopsAfterFifteenSeconds() {
        ring();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // Still ringing at 14 seconds and stopped by 16, which places the limit between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(wakeLock.isHeld());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void recreatedCallScreenShowsOneCall() {
        ring();
        // A second screen, built without the alarm intent and then recreated, must hold one
        // fragment, not one per creation.
        OutCommingActivity call = Robolectric.buildActivity(OutCommingActivity.class).setup().recreate().get();
        assertEquals(1, call.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void declineStopsRingingAndEndsTheCall() {
        OutCommingActivity call = ring();
        KeyguardManager keyguard = (KeyguardManager) call.getSystemService(Context.KEYGUARD_SERVICE);
        // The lock screen is disabled while the call rings, and it must be enabled again only once
        // the screen is destroyed.
        ShadowKeyguardManager.ShadowKeyguardLock lockScreen = Shadow.extract(keyguard.newKeyguardLock("test"));
        assertFalse(lockScreen.isEnabled());
        call.findViewById(R.id.img_decline).performClick();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(call.isFinishing());
        shown.pause().stop().destroy();
        assertTrue(lockScreen.isEnabled());
        // Declining also stops the service that started the call.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(AlarmService.class.getName(), stopped.getComponent().getClassName());
    }
}
