/*
 * Draws a stack of bitmap layers, each with its own transform matrix, and lets one or two fingers
 * move, scale and rotate the touched layer. Layers are drawn in list order, so the last entry
 * appears on top. A first touch-down picks the topmost layer that has a non-transparent pixel
 * under the finger and moves it to the end of the list. Later events feed that layer's
 * TouchTracker, whose point pairs are turned into a poly-to-poly matrix and concatenated onto the
 * layer's matrix; the layer's listener then redraws this view. setImage replaces all layers with a
 * single layer built from StyleSettings.
 */
package app.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.model.StyleSettings;

import java.util.LinkedList;
import java.util.List;

public final class CropView extends View {

    public List<ImageLayer> layers;
    public Context mContext;
    /**
     * The layer the current gesture acts on. It is null when the last touch-down hit no opaque
     * pixel, and then touches are not consumed.
     */
    public ImageLayer selectedLayer;

    public final void setImage(StyleSettings styleSettings) {
        layers.clear();

        invalidate();
        this.layers = new LinkedList<>();

        try {
            // The icon must be a BitmapDrawable. A null icon, another drawable type, or a bad
            // number rejected by ImageLayer lands in the catch, which leaves the view with no
            // layers.
            BitmapDrawable drawable = (BitmapDrawable) styleSettings.icon;
            if (drawable == null) {
                throw new NullPointerException();
            }
            Bitmap bitmap = drawable.getBitmap();
            ImageLayer imageLayer = new ImageLayer(mContext, this, bitmap, styleSettings);
            Thread.sleep(500);

            layers.add(imageLayer);
            invalidate();
        } catch (Exception e) {
            Log.e("ViewPort", String.valueOf(e.getMessage()));
            invalidate();
        }
    }

    public CropView(Context context) {
        super(context);
        this.mContext = context;
        this.layers = new LinkedList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ImageLayer> list = this.layers;

        for (ImageLayer layer : list) {
            canvas.drawBitmap(layer.bitmap, layer.matrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only the first finger down re-picks the layer. Later pointers keep acting on
        // the same selection.
        if (action == MotionEvent.ACTION_DOWN) {
            this.selectedLayer = null;
            // Pick the topmost layer with an opaque pixel under the touch and bring it to front
            for (int index = layers.size() - 1; index >= 0; index--) {
                ImageLayer imageLayer = layers.get(index);
                // The inverse maps the touch from view coordinates into bitmap pixels. For a layer
                // scaled by 2 and moved by (100, 50), a touch at (300, 250) maps to pixel (100,
                // 100).
                imageLayer.matrix.invert(imageLayer.inverseMatrix);
                float[] point = {motionEvent.getX(), motionEvent.getY()};
                imageLayer.inverseMatrix.mapPoints(point);
                // The bounds check must come first, because getPixel throws for coordinates
                // outside the bitmap. RectF.contains excludes the right and bottom edges, so the
                // truncated coordinates always fall within 0..width-1 and 0..height-1.
                if (imageLayer.bounds.contains(point[0], point[1]) && Color.alpha(imageLayer.bitmap.getPixel((int) point[0], (int) point[1])) != 0) {
                    this.selectedLayer = imageLayer;
                    // Moving the layer to the end draws it on top and makes it the first one
                    // tested on the next touch.
                    layers.remove(imageLayer);
                    layers.add(imageLayer);
                    invalidate();
                    break;
                }
            }
        }

        // Only a selected layer makes the method return true. A touch-down that misses every layer
        // is therefore not consumed, and the rest of that gesture is not delivered here.
        boolean handled = false;
        ImageLayer selected = this.selectedLayer;
        if (selected != null) {
            TouchTracker touchTracker = selected.touchTracker;

            // Only one- and two-finger gestures transform the layer
            if (motionEvent.getPointerCount() <= 2) {
                int actionIndex = motionEvent.getActionIndex();
                switch (motionEvent.getActionMasked()) {
                    // Pointer down. The pointer at action index k stores its start in
                    // slots 2k and 2k+1. The limit of two pointers keeps k at most 1, within the
                    // 4-slot arrays.
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // For example, the second finger, at action index 1, writes its start
                        // position into slots 2 and 3.
                        int index = actionIndex * 2;
                        touchTracker.startPoints[index] = motionEvent.getX(actionIndex);
                        touchTracker.startPoints[index + 1] = motionEvent.getY(actionIndex);
                        touchTracker.pointerCount++;
                        // Mode 0 means the point pairs are read starting at slot 0.
                        touchTracker.mode = 0;
                        break;
                    // Pointer up. Lifting pointer id 0 sets mode to 2, so the remaining
                    // finger's points use the second pair.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        // Mode stays 2 until the next pointer-down sets it back to 0. The
                        // remaining finger then keeps using slots 2 and 3, where its last position
                        // was copied.
                        if (motionEvent.getPointerId(actionIndex) == 0) {
                            touchTracker.mode = 2;
                        }
                        touchTracker.pointerCount--;
                        break;
                    // Cancel, as when a parent takes over the gesture, ends all its pointers.
                    case MotionEvent.ACTION_CANCEL:
                        touchTracker.pointerCount = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // pointerCount sets how many event pointers are read, and they are taken
                        // in the event's current pointer order.
                        for (int pointer = 0; pointer < touchTracker.pointerCount; pointer++) {
                            int pointIndex = (pointer * 2) + touchTracker.mode;
                            touchTracker.currentPoints[pointIndex] = motionEvent.getX(pointer);
                            touchTracker.currentPoints[pointIndex + 1] = motionEvent.getY(pointer);
                        }
                        Matrix polyMatrix = touchTracker.polyMatrix;
                        float[] src = touchTracker.startPoints;
                        int offset = touchTracker.mode;
                        // A count of 1 gives a pure translation, and 2 gives translation plus
                        // uniform scale and rotation. For example, one finger moving from (10, 10)
                        // to (15, 20) yields a translation of (5, 10).
                        polyMatrix.setPolyToPoly(src, offset, touchTracker.currentPoints, offset, touchTracker.pointerCount);

                        // postConcat applies the change in view coordinates after the existing
                        // transform. Because this is the same Matrix object the layer draws with,
                        // the layer moves with it.
                        touchTracker.matrix.postConcat(touchTracker.polyMatrix);
                        TouchTracker.MatrixListener matrixListener = touchTracker.listener;
                        if (matrixListener != null) {
                            matrixListener.onMatrixChanged(touchTracker.matrix);
                        }
                        float[] currentPoints = touchTracker.currentPoints;
                        // Copying the current points over the start points makes each move apply
                        // only the change since the previous move, rather than the change since
                        // the gesture began.
                        System.arraycopy(currentPoints, 0, touchTracker.startPoints, 0, currentPoints.length);
                        break;
                }
            }
            // Events with more than two pointers still count as handled but leave the tracker
            // unchanged.
            handled = true;
        }

        return handled;
    }

    public final List<ImageLayer> getLayers() {
        return this.layers;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setLayers(List<ImageLayer> list) {
        this.layers = list;
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }
}
