/*
 * Tests ImageUtils.combineBitmaps with real pixel drawing from native graphics mode. The overlay
 * is scaled up to the background's size and drawn on top. A null background returns the overlay
 * itself.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
    @Test
    public void overlayIsScaledOverTheBackgroundOrStandsAlone() {
        Bitmap background = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.RED);
        Bitmap overlay = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The rest of the overlay stays transparent, since a new bitmap starts cleared.
        overlay.setPixel(0, 0, Color.GREEN);

        Bitmap combined = ImageUtils.combineBitmaps(background, overlay);
        assertEquals(4, combined.getWidth());
        // Scaling 2x2 up to 4x4 spreads the green pixel over (0,0) to (1,1). At (3,3) the overlay
        // is transparent, so red shows through.
        assertEquals(Color.GREEN, combined.getPixel(0, 0));
        assertEquals(Color.GREEN, combined.getPixel(1, 1));
        assertEquals(Color.RED, combined.getPixel(3, 3));
        assertSame(overlay, ImageUtils.combineBitmaps(null, overlay));
    }
}
