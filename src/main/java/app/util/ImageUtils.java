package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.model.SimpleInfo;

/**
 * Pictures of the selfie screens: the one being shown on the result screen, how it is put
 * together, and the saved ones in Pictures/selfile.
 */
public final class ImageUtils {
    /** The picture the result screen shows and saves. */
    public static Bitmap resultBitmap;

    private ImageUtils() {
    }

    /** Draws the image view as it is shown; null when it has no size yet. */
    public static Bitmap bitmapFromImageView(ImageView imageView) {
        if (imageView == null || imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the overlay over the background, scaled to the background's size when the sizes
     * differ. Without a background the overlay alone is the picture.
     */
    public static Bitmap combineBitmaps(Bitmap background, Bitmap overlay) {
        if (background == null) {
            return overlay;
        }
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(background, 0f, 0f, null);
        if (overlay != null) {
            if (overlay.getWidth() == width && overlay.getHeight() == height) {
                canvas.drawBitmap(overlay, 0f, 0f, null);
            } else {
                canvas.drawBitmap(overlay, null, new Rect(0, 0, width, height), null);
            }
        }
        return combined;
    }

    /**
     * The saved pictures in Pictures/selfile whose names start with name, newest first; each
     * SimpleInfo holds the file path in first.
     */
    public static ArrayList<SimpleInfo> getImages(String name) {
        ArrayList<SimpleInfo> images = new ArrayList<>();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "selfile");
        File[] files = folder.listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(name)) {
                SimpleInfo info = new SimpleInfo();
                info.first = file.getAbsolutePath();
                info.second = file.getName();
                images.add(info);
            }
        }
        return images;
    }
}
