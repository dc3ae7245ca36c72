/*
 * Runs the selfie screen with Robolectric's camera. The test calls the preview's surface callbacks
 * itself and feeds one grey NV21 frame through the shadow camera. The FrameEncoder shadow from
 * SelfieHost turns that frame into a JPEG, so taking a picture yields a real bitmap in
 * ImageUtils.resultBitmap that can be compared pixel by pixel with the sticker overlay. The first
 * test goes through stickers, touch gestures, capture, closing the sticker sheet and switching
 * cameras. The second checks that the preview returns after a pause and resume and can shoot
 * before any frame arrives.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import app.imagecrop.ImageLayer;
import app.sticker.asset.AssetStickerLoader;
import app.selfie.ui.SelfieCameraFragment;
import app.selfie.ui.StickerLoadCallback;
import app.selfie.ui.StickerFragment;
import app.ui.listener.CameraPreview;
import app.util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SelfieHost.FrameEncoder.class)
public class SelfieJobTest {
    @Test
    public void previewStickerAndTakePicture() throws Exception {
        SelfieHost.start();
        SelfieActivity selfie = Robolectric.setupActivity(SelfieActivity.class);
        SelfieCameraFragment camera = (SelfieCameraFragment) selfie.getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG);
        CameraPreview preview = camera.cameraView;
        // The system creates the preview surface: the camera opens and a frame arrives.
        SurfaceHolder holder = preview.getSurfaceHolder();
        preview.surfaceCreated(holder);
        preview.surfaceChanged(holder, 0, 320, 470);
        Camera.Size size = preview.previewSize;
        // Every byte is 0x80, and FrameEncoder packs the luma into red, green and blue with full
        // alpha, so the picture's pixels should be 0xff808080.
        shadowOf(preview.camera).invokePreviewCallback(frame(size, (byte) 0x80));

        selfie.findViewById(R.id.buttonSticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerFragment stickers = (StickerFragment) selfie.getSupportFragmentManager().findFragmentByTag(StickerFragment.TAG);
        // Stickers load in the background, and more than one must be present so that adapter
        // position 1 exists.
        AppHost.await(() -> stickers.stickers.size() > 1);
        stickers.stickerList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutSelectedSticker).performClick();
        assertEquals(1, camera.overlayView.layers.size());
        // The sticker is dragged, the gesture is taken over (cancelled), and it is dragged again.
        ImageLayer placed = camera.overlayView.layers.get(0);
        // The sticker's centre in bitmap coordinates is mapped through its matrix into view
        // coordinates, so every touch lands on the placed sticker.
        float[] at = {placed.bitmap.getWidth() / 2f, placed.bitmap.getHeight() / 2f};
        placed.matrix.mapPoints(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE}) {
            camera.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0], at[1], 0));
        }
        // Another asset folder loads all its pictures too.
        new AssetStickerLoader(selfie, new StickerLoadCallback(stickers)).execute("image");
        AppHost.await(() -> stickers.stickers.size() == 6 + 5);

        selfie.findViewById(R.id.buttonTakePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowResultPictureActivity.class.getName(), shadowOf(selfie).getNextStartedActivity().getComponent().getClassName());
        // The frame turned upright, with the overlay (sticker in the middle) over it.
        Bitmap picture = ImageUtils.resultBitmap;
        // The frame is turned a quarter turn, so the picture's width is the preview height and its
        // height is the preview width.
        assertEquals(size.height, picture.getWidth());
        assertEquals(size.width, picture.getHeight());
        assertEquals(0xff808080, picture.getPixel(5, 5));
        ImageLayer sticker = camera.overlayView.layers.get(0);
        float[] middle = {sticker.bitmap.getWidth() / 2f, sticker.bitmap.getHeight() / 2f};
        sticker.matrix.mapPoints(middle);
        // The sticker's centre in view coordinates is scaled by picture size over layout size to
        // find the matching picture pixel. For example, a centre at x 160 in a 320-wide layout
        // maps to the picture's middle column.
        int x = (int) (middle[0] * picture.getWidth() / camera.cameraLayout.getWidth());
        int y = (int) (middle[1] * picture.getHeight() / camera.cameraLayout.getHeight());
        assertEquals(sticker.bitmap.getPixel(sticker.bitmap.getWidth() / 2, sticker.bitmap.getHeight() / 2), picture.getPixel(x, y));

        stickers.closeButton.performClick();
        assertEquals(1, camera.overlayView.layers.size()); // the placed sticker stays
        assertEquals(View.GONE, selfie.findViewById(R.id.fragmentSticker).getVisibility());

        // initFlag is a static camera index that the assertion expects to flip between 0 and 1, so
        // 1 - cameraId is the other camera.
        int cameraId = SelfieCameraFragment.initFlag;
        selfie.findViewById(R.id.buttonRotate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1 - cameraId, SelfieCameraFragment.initFlag);
        // Switching releases the old preview's camera and puts a new fragment under the same tag.
        assertNull(preview.camera);
        assertNotSame(camera, selfie.getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG));
        assertFalse(camera.isAdded()); // one preview, not two
    }

    @Test
    public void previewComesBackAfterAPauseAndShootsBeforeItsFirstFrame() {
        SelfieHost.start();
        ActivityController<SelfieActivity> shown = Robolectric.buildActivity(SelfieActivity.class).setup();
        SelfieActivity selfie = shown.get();
        SelfieCameraFragment camera = (SelfieCameraFragment) selfie.getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG);
        shown.pause().resume(); // e.g. back from the result screen
        CameraPreview preview = camera.cameraView;
        // After resume, the same preview view is attached to cameraLayout again. The test then
        // recreates the surface by hand, as the system would.
        assertSame(camera.cameraLayout, preview.getParent());
        preview.surfaceCreated(preview.getSurfaceHolder());
        preview.surfaceChanged(preview.getSurfaceHolder(), 0, 320, 470);
        selfie.findViewById(R.id.buttonTakePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowResultPictureActivity.class.getName(), shadowOf(selfie).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds an NV21 buffer of width times height luma bytes followed by half as many chroma
     * bytes, all set to one value. For example, 320 by 240 gives 115200 bytes.
     */
    static byte[] frame(Camera.Size size, byte luma) {
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, luma);
        return nv21;
    }
}
