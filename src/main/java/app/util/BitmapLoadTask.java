/*
 * Decodes an image file on a background thread at a reduced size and shows the result in the given
 * ImageView. doInBackground reads the image's size first, picks a power-of-two sample size that
 * keeps both halved sides near 200 pixels, then decodes the image at that size. onPostExecute
 * shows the bitmap, and onCancelled puts a placeholder drawable in the view instead.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zallalin.f.fake.messenger.blackpink.R;

public class BitmapLoadTask extends AsyncTask {
    public final ImageView imageView;

    public BitmapLoadTask(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Kotlin callers pass the path in an Object array, so the element is cast, not the array.
        String path = (String) params[0];
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(path, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // Example: a 1000 by 800 image gives halves of 500 and 400; sample 1 passes, so it becomes
        // 2; then 250 and 200 fail, since 200 is not above 200. The final sample is 2 and the
        // decoded image is 500 by 400. A 300 by 150 image enters the branch but stays at 1.
        if (outHeight > 200 || outWidth > 200) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            // double the sample size while both halved sides stay above 200
            while (halfHeight / sampleSize > 200 && halfWidth / sampleSize > 200) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // This second decode returns the real pixels; if the file cannot be decoded, BitmapFactory
        // returns null and onPostExecute passes that null on to the view.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onCancelled() {
        // Runs instead of onPostExecute when the task is cancelled, so the view shows the
        // placeholder rather than a stale image.
        imageView.setImageResource(R.drawable.vector_image_place_holder);
    }
}
