/*
 * Captures the edit screen as a single picture and opens the result screen. It first reads the
 * bitmap shown in the fragment's image view. It then draws the overlay container into a new
 * ARGB_8888 bitmap of the container's current size and merges the two with
 * ImageUtils.combineBitmaps. The merge goes into the static ImageUtils.resultBitmap before
 * ShowResultPictureActivity is started. The container must already be laid out, because
 * Bitmap.createBitmap rejects a zero width or height.
 */
package app.selfie.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import app.util.ImageUtils;

import com.zallalin.f.fake.messenger.ui.activity.ShowResultPictureActivity;

public final class CapturePreviewRunnable implements Runnable {
    public final EditImageFragment fragment;

    public CapturePreviewRunnable(EditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The background is read before the container check, so it is fetched even on a run that
        // later throws.
        Bitmap bgBitmap = ImageUtils.bitmapFromImageView(fragment.imageView);
        View v = this.fragment.cameraContainer;
        if (v != null) {
            // Render the overlay container into a bitmap
            Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bm);
            v.draw(c);
            String tag = SelfieCameraFragment.TAG;
            StringBuilder message = new StringBuilder();
            message = message.append("mPreviewSize getBitmapFromView++ ");
            int size = bm.getWidth();
            message = message.append(size).append(" H++: ");
            size = bm.getHeight();
            Log.d(tag, message.append(size).toString());
            // The result is stored before the activity starts, so it is already in place when the
            // new screen opens.
            ImageUtils.resultBitmap = ImageUtils.combineBitmaps(bgBitmap, bm);
            fragment.startActivity(new Intent(fragment.getActivity(), ShowResultPictureActivity.class));
        } else {
            // A null container ends the run with a NullPointerException, and no result screen is
            // started.
            throw new NullPointerException();
        }
    }
}
