/*
 * Holds gesture state for one layer: start and current positions of up to two pointers as x,y
 * pairs in four-slot arrays, plus the matrix to update and the listener to notify. CropView's
 * touch handler updates every field.
 */
package app.imagecrop;

import android.graphics.Matrix;

public class TouchTracker {

    public final Matrix matrix;
    public final MatrixListener listener;
    public final Matrix polyMatrix;
    /**
     * Offset into the point arrays. It is 0 normally and 2 after pointer id 0 lifts while another
     * pointer stays down.
     */
    public int mode;
    public final float[] startPoints;
    public final float[] currentPoints;
    public int pointerCount;

    public interface MatrixListener {
        void onMatrixChanged(Matrix matrix);
    }

    public TouchTracker(Matrix matrix, MatrixListener matrixListener) {
        this.matrix = matrix;
        this.listener = matrixListener;
        this.polyMatrix = new Matrix();
        this.startPoints = new float[4];
        this.currentPoints = new float[4];
    }
}
