package com.zallalin.f.fake.messenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.base.AppHost;
import com.zallalin.f.fake.messenger.blackpink.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.selfie.ui.SelfieCameraFragment;
import app.selfie.ui.StickerFragment;
import app.ui.listener.CameraPreview;
import app.util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SelfieHost.FrameEncoder.class)
public class SelfieJobTest {
    @BeforeClass
    public static void host() {
        AppHost.bindRealServices();
    }

    @Test
    public void previewStickerAndTakePicture() throws Exception {
        SelfieHost.start();
        SelfieActivity selfie = Robolectric.setupActivity(SelfieActivity.class);
        SelfieCameraFragment camera = (SelfieCameraFragment) selfie.getSupportFragmentManager().findFragmentByTag(SelfieCameraFragment.TAG);
        CameraPreview preview = camera.cameraView;
        // The system creates the preview surface: the camera opens and a frame arrives.
        SurfaceHolder holder = preview.getMSurfaceHolder();
        preview.surfaceCreated(holder);
        preview.surfaceChanged(holder, 0, 320, 470);
        Camera.Size size = preview.previewSize;
        System.out.println("size " + size.width + "x" + size.height + " fmt " + preview.parameters.getPreviewFormat());
        shadowOf(preview.camera).invokePreviewCallback(frame(size, (byte) 0x80));

        selfie.findViewById(R.id.buttonSticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerFragment stickers = (StickerFragment) selfie.getSupportFragmentManager().findFragmentByTag(StickerFragment.TAG);
        SelfieHost.waitFor(() -> stickers.stickers.size() > 1);
        RecyclerView list = stickers.stickerList;
        System.out.println("list " + stickers.stickers.size() + " children " + list.getChildCount() + " " + list.getWidth() + "x" + list.getHeight() + " vis " + list.getVisibility() + " adapter " + list.getAdapter().getItemCount() + " frame " + selfie.findViewById(R.id.fragmentSticker).getHeight() + " shown " + list.isShown());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutSelectedSticker).performClick();
        assertEquals(1, camera.overlayView.layers.size());

        selfie.findViewById(R.id.buttonTakePicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShowResultPictureActivity.class.getName(), shadowOf(selfie).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ImageUtils.resultBitmap);
        System.out.println("result " + ImageUtils.resultBitmap.getWidth() + "x" + ImageUtils.resultBitmap.getHeight() + " " + Integer.toHexString(ImageUtils.resultBitmap.getPixel(5, 5)));

        stickers.closeButton.performClick();
        assertEquals(View.GONE, selfie.findViewById(R.id.fragmentSticker).getVisibility());
    }

    static byte[] frame(Camera.Size size, byte luma) {
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(nv21, luma);
        return nv21;
    }
}
