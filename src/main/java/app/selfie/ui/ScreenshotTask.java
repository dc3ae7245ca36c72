/*
 * Builds one picture from the live camera frame and the drawn camera layout, stores it in the
 * static ImageUtils.resultBitmap, then opens ShowResultPictureActivity from the fragment.
 */
package app.selfie.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import app.ui.listener.CameraPreview;
import app.util.ImageUtils;

import com.zallalin.f.fake.messenger.ui.activity.ShowResultPictureActivity;

public final class ScreenshotTask implements Runnable {
    public final SelfieCameraFragment fragment;

    @Override
    public final void run() {
        SelfieCameraFragment cameraFragment = this.fragment;
        CameraPreview cameraView = cameraFragment.cameraView;
        // Without a camera view, combineBitmaps receives null as the camera frame.
        Bitmap cameraBitmap = cameraView != null ? cameraView.getBitmap() : null;

        View v1 = this.fragment.cameraLayout;
        if (v1 == null) {
            throw null;
        }
        // The layout must already be measured: a width or height of zero makes createBitmap throw
        // IllegalArgumentException.
        Bitmap viewsCombine = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
        v1.draw(new Canvas(viewsCombine));
        String tag = SelfieCameraFragment.TAG;
        java.util.Objects.requireNonNull(viewsCombine, "bitmap");
        Log.d(tag, "mPreviewSize getBitmapFromView++ " + viewsCombine.getWidth() + " H++: " + viewsCombine.getHeight());
        ImageUtils.resultBitmap = ImageUtils.combineBitmaps(cameraBitmap, viewsCombine);

        // The result bitmap is stored before the activity starts, so it is in place when that
        // activity opens.
        cameraFragment.startActivity(new Intent(cameraFragment.getActivity(), ShowResultPictureActivity.class));
    }

    public ScreenshotTask(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }
}
