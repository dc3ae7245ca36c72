/*
 * Robolectric tests of an answered video call. answer() rings, accepts and waits until the
 * progress bar is gone and the player is ready with play-when-ready set. The tests then switch the
 * camera, save a screenshot and end the call, and they check what each button of the rating dialog
 * does. Native graphics mode is needed so the saved screenshot has real PNG bytes.
 */
package app.selfie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.Player;
import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.OutCommingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCallJobTest {
    static OutCommingActivity answer() throws InterruptedException {
        OutCommingActivity call = IncomingCallJobTest.ring();
        IncomingCallFragment incoming = IncomingCallJobTest.incoming(call);
        AppHost.await(() -> incoming.presenter.disposable == null);
        call.findViewById(R.id.imageviewCallVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoCallFragment video = (VideoCallFragment) call.getSupportFragmentManager().getFragments().get(1);
        // The progress bar is hidden once loading is finished, and the player checks below confirm
        // playback has started.
        AppHost.await(() -> video.progressBar.getVisibility() == View.GONE);
        assertEquals(Player.STATE_READY, video.presenter.playerHolder.player.getPlaybackState());
        assertTrue(video.presenter.playerHolder.player.getPlayWhenReady());
        return call;
    }

    @Test
    public void videoPlaysCamSwapsScreenshotIsSavedAndEndCallAsksForRating() throws Exception {
        OutCommingActivity call = answer();
        IncomingCallJobTest.shown.pause().resume(); // another screen covers the call and goes
        Player player = ((VideoCallFragment) call.getSupportFragmentManager().getFragments().get(1)).presenter.playerHolder.player;
        // After the pause and resume, playback must be ready and set to play again.
        AppHost.await(() -> player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady());
        // Turning the camera off swaps which of the two buttons is visible.
        call.findViewById(R.id.bt_turnoff_cam).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.bt_turnon_cam).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.bt_turnoff_cam).getVisibility());

        call.findViewById(R.id.bt_take_photo).performClick();
        // One tap must write exactly one file to the Screenshots folder.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "Screenshots").listFiles();
        assertEquals(1, shots.length);
        byte[] png = Files.readAllBytes(shots[0].toPath());
        // Bytes 1 to 3 of the PNG signature are the letters PNG; byte 0 is not ASCII.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));

        call.findViewById(R.id.bt_end_call).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The negative answer skips rating and must still finish the call.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void rateItOpensTheStoreListingAndCloses() throws Exception {
        OutCommingActivity call = answer();
        call.findViewById(R.id.bt_end_call).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive answer must open the app's store page and finish the call.
        Intent store = shadowOf(call).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.zallalin.f.fake.messenger.blackpink", store.getDataString());
        assertTrue(call.isFinishing());
    }
}
