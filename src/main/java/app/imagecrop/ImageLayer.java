/*
 * One bitmap in a CropView, together with the matrix that places it and a TouchTracker that edits
 * that matrix. The constructor scales the bitmap by a factor taken from StyleSettings and centres
 * the result on the screen size held by BaseApp. The Matrix object is shared with the tracker, so
 * gestures change it directly, and onMatrixChanged then redraws the owning view.
 */
package app.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.zallalin.f.fake.messenger.base.BaseApp;

import app.model.StyleSettings;

public final class ImageLayer implements TouchTracker.MatrixListener {

    public Bitmap bitmap;
    /**
     * Rectangle in bitmap coordinates that CropView uses for hit testing after it inverse-maps a
     * touch.
     */
    public RectF bounds;
    public TouchTracker touchTracker;
    public Matrix matrix;
    public Matrix inverseMatrix;
    public View view;

    public ImageLayer(Context context, CropView cropView, Bitmap bitmap, StyleSettings styleSettings) {
        matrix = new Matrix();
        inverseMatrix = new Matrix();
        // Passing this same matrix instance is what ties gesture updates to what CropView draws.
        touchTracker = new TouchTracker(matrix, this);
        view = cropView;

        this.bitmap = bitmap;
        this.bounds = new RectF(0.0f, 0.0f, (float) this.bitmap.getWidth(), (float) this.bitmap.getHeight());

        float scale = 1.0f;
        if (styleSettings.first != null && !styleSettings.first.isEmpty()) {
            // The first setting is a whole-number scale factor. A null or empty value keeps a
            // scale of 1, and a non-numeric value throws NumberFormatException to the caller.
            scale = (float) Integer.parseInt(styleSettings.first);
        }
        matrix.postScale(scale, scale);

        if (styleSettings.second != null && !styleSettings.second.isEmpty()) {
            Integer.parseInt(styleSettings.second);
        }

        if (styleSettings.third != null && !styleSettings.third.isEmpty()) {
            Integer.parseInt(styleSettings.third);
        }
        // Center the scaled bitmap on the screen
        Matrix layerMatrix = this.matrix;
        BaseApp app = BaseApp.instance;
        float screenWidth = (float) app.screenWidth;
        // This equals (screenWidth - width*scale)/2. For example, on a 1080 screen a 400-pixel
        // bitmap at scale 2 gives 140, so the scaled image spans from 140 to 940.
        float x = screenWidth - ((((float) bitmap.getWidth()) * scale) + screenWidth) / 2.0f;
        BaseApp baseApp = BaseApp.instance;
        float screenHeight = (float) baseApp.screenHeight;
        layerMatrix.postTranslate(x, screenHeight - ((((float) bitmap.getHeight()) * scale) + screenHeight) / 2.0f);
    }

    @Override
    public void onMatrixChanged(Matrix changedMatrix) {
        view.invalidate();
    }
}
