/*
 * Checks the picture gallery. Two pictures saved through SelfieHost with different values are
 * listed with the larger value first. A notes.jpg file in the same folder is not counted.
 * Thumbnails load as bitmaps. Clicking a row opens the slider at that position, and the toolbar's
 * navigation button finishes the screen.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryJobTest {
    @Test
    public void listsSavedPicturesNewestFirstAndOpensTheSlider() throws Exception {
        SelfieHost.start();
        // The larger of the two values is expected at position 0.
        File older = SelfieHost.savedPicture(1_600_000_000_000L);
        File newer = SelfieHost.savedPicture(1_700_000_000_000L);
        // An extra file in the same folder that the gallery must not list, so the count stays at
        // 2.
        new File(older.getParentFile(), "notes.jpg").createNewFile();

        ImageGallaryActivity gallery = Robolectric.setupActivity(ImageGallaryActivity.class);
        RecyclerView grid = gallery.findViewById(R.id.recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Each entry in items holds its file path in first.
        assertEquals(newer.getAbsolutePath(), gallery.items.get(0).first);
        ImageView second = grid.getChildAt(1).findViewById(R.id.image_gallary);
        AppHost.await(() -> second.getDrawable() instanceof BitmapDrawable);
        // The expected width of the saved picture's bitmap is 30.
        assertEquals(30, ((BitmapDrawable) second.getDrawable()).getBitmap().getWidth());

        grid.getChildAt(1).findViewById(R.id.lin_image_gallary_row).performClick();
        Intent slider = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), slider.getComponent().getClassName());
        // The slider receives the clicked index as position.
        assertEquals(1, slider.getExtras().getInt("position"));

        SelfieHost.navigation(gallery.findViewById(R.id.toolbar)).performClick();
        assertTrue(gallery.isFinishing());
    }
}
