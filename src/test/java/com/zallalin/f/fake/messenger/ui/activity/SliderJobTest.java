/*
 * Drives the slide-show screen over two saved pictures. It opens on the second page, checks the
 * arrows, steps back and shares the shown picture through a chooser, then confirms two deletions
 * until the screen finishes. The test expects the newer picture at position 0 and the older at 1,
 * so the share and the first delete both act on the newer file.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SliderJobTest {
    @Test
    public void pagesSharesAndDeletesAfterYes() throws Exception {
        SelfieHost.start();
        File older = SelfieHost.savedPicture(1_600_000_000_000L);
        File newer = SelfieHost.savedPicture(1_700_000_000_000L);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScreenSlidePagerActivity.class);
        // The cast picks putExtra's Serializable overload, so "position" is stored as a boxed
        // Integer rather than as an int extra.
        open.putExtra("position", (java.io.Serializable) 1);
        ScreenSlidePagerActivity slider = Robolectric.buildActivity(ScreenSlidePagerActivity.class, open).setup().get();
        ViewPager pager = slider.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Position 1 is the last of two pages, so the right arrow stays hidden.
        assertEquals(View.INVISIBLE, slider.findViewById(R.id.right_nav).getVisibility());
        ImageView page = pager.getChildAt(1).findViewById(R.id.imageview_screen_slider);
        // Holds the test until the page shows a decoded bitmap, before any drag touches the pager.
        AppHost.await(() -> page.getDrawable() instanceof BitmapDrawable);
        pager.beginFakeDrag(); // a swipe let go where it started
        pager.endFakeDrag();
        // Page 1 has a page before it, so the left arrow shows once the drag has settled.
        assertEquals(View.VISIBLE, slider.findViewById(R.id.left_nav).getVisibility());

        slider.findViewById(R.id.left_nav).performClick();
        assertEquals(0, pager.getCurrentItem());
        slider.findViewById(R.id.imgview_toolbar_share).performClick();
        // The share starts a chooser whose EXTRA_INTENT carries the send intent, and that intent's
        // EXTRA_STREAM is the shown picture's Uri.
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(newer.getAbsolutePath(), shared.getPath());

        slider.findViewById(R.id.imgview_toolbar_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's yes button left queued on the main looper before the file and the
        // adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(newer.exists());
        // Two pictures drop to one, so the adapter's count follows the deletion.
        assertEquals(1, pager.getAdapter().getCount());
        slider.findViewById(R.id.imgview_toolbar_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        // Deleting the last picture closes the screen.
        assertTrue(slider.isFinishing());
    }
}
