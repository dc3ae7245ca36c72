/*
 * Covers the result-picture screen, which shows the bitmap left in ImageUtils.resultBitmap. Save
 * writes a JPEG named dreammagic_ plus digits into the selfile folder of the public Pictures
 * directory, then finishes. Share saves another file and starts a chooser whose inner intent
 * streams that file. Back only finishes. Robolectric's native graphics mode is used so the bitmap
 * is actually encoded into a file.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultPictureJobTest {
    @Test
    public void showsPictureSavesSharesAndGoesBack() {
        SelfieHost.start();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "selfile");
        ImageUtils.resultBitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);

        ShowResultPictureActivity result = Robolectric.setupActivity(ShowResultPictureActivity.class);
        ImageView preview = result.findViewById(R.id.imageViewPreview);
        // assertSame shows that the preview uses the static bitmap object itself.
        assertSame(ImageUtils.resultBitmap, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        result.findViewById(R.id.imageViewSave).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("dreammagic_\\d+\\.jpg"));
        assertTrue(result.isFinishing());

        result = Robolectric.setupActivity(ShowResultPictureActivity.class);
        result.findViewById(R.id.imageViewShare).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(shared.getPath()).exists());
        // Sharing adds a second file to the folder rather than reusing the first one.
        assertEquals(2, folder.listFiles().length);

        result = Robolectric.setupActivity(ShowResultPictureActivity.class);
        result.findViewById(R.id.imageViewBack).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void recreatedScreenShowsOnePicture() {
        SelfieHost.start();
        ImageUtils.resultBitmap = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        // recreate() tears down and rebuilds the activity, and a count of one fragment shows that
        // the restored fragment is not joined by a second one.
        ShowResultPictureActivity result = Robolectric.buildActivity(ShowResultPictureActivity.class).setup().recreate().get();
        assertEquals(1, result.getSupportFragmentManager().getFragments().size());
    }
}
