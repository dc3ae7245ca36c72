package com.zallalin.f.fake.messenger.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.zallalin.f.fake.messenger.base.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The host's part for the selfie screens (with AppHost): the
 * providers, a device with a camera whose permissions are granted.
 */
public final class SelfieHost {
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.startProviders();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        return app;
    }

    /** A picture as the result screen saves it, made at the given time. */
    static File savedPicture(long millis) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "selfile");
        folder.mkdirs();
        File file = new File(folder, "dreammagic_" + millis + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(millis);
        // Robolectric's native decoder sets itself up on first use, which must not race between
        // the app's loader threads: use it once here.
        BitmapFactory.decodeFile(file.getPath());
        return file;
    }

    /** The toolbar's navigation (back) button. */
    static View navigation(Toolbar toolbar) {
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
    }

    /** The device's JPEG encoder for camera frames (not in Robolectric): grey from the luma plane. */
    @Implements(YuvImage.class)
    public static class FrameEncoder {
        @RealObject
        YuvImage frame;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    int luma = frame.getYuvData()[(rect.top + y) * frame.getWidth() + rect.left + x] & 0xff;
                    pixels[y * rect.width() + x] = 0xff000000 | luma << 16 | luma << 8 | luma;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }
}
