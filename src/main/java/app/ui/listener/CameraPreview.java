/*
 * The three surface callbacks drive the camera in order. surfaceCreated opens the camera whose id
 * is SelfieCameraFragment.initFlag and registers a frame callback. surfaceChanged reads
 * parameters, chooses a preview size, applies it and starts the preview. surfaceDestroyed stops
 * and releases the camera. getBitmap reads the same fields, so it only yields an image after
 * surfaceChanged has succeeded and a frame has arrived.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import app.selfie.ui.SelfieCameraFragment;

/**
 * Camera preview surface that keeps the latest preview frame and can turn it into a rotated bitmap.
 */
public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public SurfaceHolder holder;
    public Camera.Parameters parameters;
    /**
     * Raw bytes of the newest preview frame in the camera's preview format, replaced on every
     * frame callback.
     */
    public byte[] previewData;
    /**
     * Size chosen in surfaceChanged; it is applied to the camera and later used to interpret
     * previewData.
     */
    public Camera.Size previewSize;
    /**
     * The decoded, untransformed frame; getBitmap returns a mirrored or rotated copy of it.
     */
    public Bitmap bitmap;
    
    /**
     * Registers this view for its own surface callbacks. A null context throws a
     * NullPointerException through throw null.
     */
    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context != null) {
            try {
                holder = getHolder();
                // Any exception while wiring the holder is printed and swallowed, which leaves the
                // view without surface callbacks.
                if (holder != null)
                    holder.addCallback(this);
                if (holder != null)
                    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            throw null;
        }
    }

    /**
     * The first pass considers only sizes whose width/height ratio is within 0.1 of w/h and keeps
     * the one whose height is closest to h. Example: target 1080x1920 has ratio 0.5625, so a
     * 1920x1080 size (ratio 1.78) is skipped. A null list returns null, and an empty list also
     * returns null because both loops find nothing.
     */
    public final Camera.Size getOptimalPreviewSize(List<? extends Camera.Size> sizes, int w, int h) {
        double targetRatio = (double)w / (double)h;
        if (sizes == null) {
            return null;
        } else {
            Camera.Size optimalSize = null;
            double minDiff = Double.MAX_VALUE;

            for (Camera.Size size : sizes) {
                double ratio = (double)size.width / (double)size.height;
                // The comparison is strict, so among equally close heights the first size in the
                // list wins.
                if (!(Math.abs(ratio - targetRatio) > 0.1D) && Math.abs((double)size.height - (double)h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs((double)size.height - (double)h);
                }
            }

            // When no size fits the ratio, the second pass ignores ratio and takes the size whose
            // height is nearest h.
            if (optimalSize == null) {
                minDiff = Double.MAX_VALUE;

                for (Camera.Size size : sizes) {
                    if (Math.abs((double)size.height - (double)h) < minDiff) {
                        optimalSize = size;
                        minDiff = Math.abs((double)size.height - (double)h);
                    }
                }
            }

            return optimalSize;
        }
    }

    /**
     * Returns null until surfaceChanged has set both parameters and previewSize and the first
     * frame has arrived. Only IOException is caught here.
     */
    public final Bitmap getBitmap() {
        try {
            if (this.parameters == null) {
                return null;
            } else if (this.previewSize == null) {
                return null;
            } else if (this.previewData == null) {
                return null;
            } else {
                if (this.parameters != null) {
                    int imgFormat = this.parameters.getPreviewFormat();
                    byte[] data = this.previewData;
                    Camera.Size size = this.previewSize;
                    if (size != null) {
                        int width = size.width;
                        size = this.previewSize;
                        if (size != null) {
                            int height = size.height;
                            // YuvImage accepts only NV21 and YUY2 preview formats.
                            YuvImage yuvimage = new YuvImage(data, imgFormat, width, height, null);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            size = this.previewSize;
                            if (size != null) {
                                width = size.width;
                                size = this.previewSize;
                                if (size != null) {
                                    height = size.height;
                                    // The full frame is compressed at JPEG quality 75 and then
                                    // decoded, which is how the YUV bytes become a Bitmap.
                                    yuvimage.compressToJpeg(new Rect(0, 0, width, height), 75, baos);
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inPurgeable = true;
                                    options.inInputShareable = true;
                                    Matrix matrix = new Matrix();
                                    // initFlag is also the camera id passed to Camera.open, and
                                    // value 1 mirrors the frame. Scaling x by -1 and then shifting
                                    // by the width brings it back to positive coordinates: with
                                    // width 640, x=0 maps to 640 and x=640 maps to 0.
                                    if (SelfieCameraFragment.initFlag == 1) {
                                        matrix.setScale(-1.0F, 1.0F);
                                        size = this.previewSize;
                                        if (size == null) {
                                            throw null;
                                        }

                                        matrix.postTranslate((float)size.width, 0.0F);
                                    }

                                    // The rotation is applied after any mirroring, because display
                                    // orientation does not rotate callback frames. A 640x480 frame
                                    // yields a 480x640 bitmap.
                                    matrix.postRotate(90.0F);
                                    this.bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size(), options);
                                    Bitmap source;
                                    if (this.bitmap != null) {
                                        Integer widthValue = this.bitmap.getWidth();
                                        if (widthValue != null) {
                                            width = widthValue.intValue();
                                            Bitmap current = this.bitmap;
                                            Integer heightValue;
                                            if (current != null) {
                                                heightValue = current.getHeight();
                                            } else {
                                                heightValue = null;
                                            }

                                            if (heightValue != null) {
                                                source = this.bitmap;
                                                height = heightValue.intValue();
                                                // createBitmap applies the matrix to the whole
                                                // decoded frame; the filter flag smooths the scaled
                                                // result.
                                                Bitmap bmp = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
                                                // flush and close declare IOException, which is why
                                                // the method catches it. On a ByteArrayOutputStream
                                                // they leave the already-copied bytes untouched.
                                                baos.flush();
                                                baos.close();
                                                return bmp;
                                            } else {
                                                throw null;
                                            }
                                        } else {
                                            throw null;
                                        }
                                    } else {
                                        throw null;
                                    }
                                } else {
                                    throw null;
                                }
                            } else {
                                throw null;
                            }
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        if (surfaceHolder == null) {
            throw null;
        } else {
            try {
                if (this.camera != null) {
                    // Parameters are read again on every change. Keeping them in the field is also
                    // what lets onPreviewFrame start storing frames.
                    this.parameters = this.camera.getParameters();
                    if (this.parameters != null) {
                        List supportedPreviewSizes = this.parameters.getSupportedPreviewSizes();
                        // The fitted size is only a starting point: the loop below swaps in any
                        // size that is wider. The result is the widest supported size, or the
                        // fitted size if it is already widest. Example: fitted 640x480 with
                        // 1920x1080 supported ends at 1920x1080.
                        this.previewSize = this.getOptimalPreviewSize(supportedPreviewSizes, w, h);
                        Iterator iterator = supportedPreviewSizes.iterator();

                        while(iterator.hasNext()) {
                            Camera.Size size = (Camera.Size)iterator.next();
                            int width = size.width;
                            Camera.Size current = this.previewSize;
                            if (current != null) {
                                if (width > current.width) {
                                    this.previewSize = size;
                                }
                            } else {
                                // An empty size list leaves previewSize null. This throws, and the
                                // catch below handles it.
                                throw new NullPointerException();
                            }
                        }
                        if (this.parameters != null) {
                            Camera.Size chosen = this.previewSize;
                            if (chosen != null) {
                                w = chosen.width;
                                chosen = this.previewSize;
                                if (chosen != null) {
                                    h = chosen.height;
                                    // The preview size has to be set in the parameters and applied
                                    // before startPreview.
                                    this.parameters.setPreviewSize(w, h);
                                    if (this.camera != null) {
                                        this.camera.setParameters(this.parameters);
                                        if (this.camera != null) {
                                            this.camera.startPreview();
                                            return;
                                        }
                                        throw null;
                                    } else {
                                        throw null;
                                    }
                                }

                                throw null;
                            }

                            throw null;
                        }

                        throw null;
                    }

                    throw null;
                }

                throw null;
            } catch (Exception e) {
                if (this.camera != null) {
                    if (this.camera != null) {
                        this.camera.release();
                        this.camera = null;
                    }

                }
            }
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw null;
        } else {
            // The camera is opened only when none is held. An open failure leaves camera null, and
            // the method returns below.
            if (this.camera == null) {
                try {
                this.camera = Camera.open(SelfieCameraFragment.initFlag);
                } catch (RuntimeException e) {
                }
            }
            try {
                if (this.camera == null) {
                    return;
                }

                if (this.camera != null) {
                    // This rotates only the on-screen preview. Frames handed to onPreviewFrame
                    // stay unrotated, which is why getBitmap rotates them itself.
                    this.camera.setDisplayOrientation(90);
                    if (this.camera != null) {
                        this.camera.lock();
                        if (this.camera != null) {
                            this.camera.setPreviewDisplay(this.holder);
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            } catch (Exception e) {
                if (this.camera != null) {
                    if (this.camera != null) {
                        this.camera.release();
                    }
                }

                this.camera = null;
            }

            if (this.camera == null) {
                return;
            }

            // Frames that arrive before surfaceChanged has loaded parameters are dropped. After
            // that, each frame overwrites previewData.
            this.camera.setPreviewCallback(
                    new Camera.PreviewCallback() {
                        @Override
                        public final void onPreviewFrame(byte[] data, Camera previewCamera) {
                            if (CameraPreview.this.parameters == null) {
                                return;
                            }

                            previewData = data;
                        }
                    });
            // SurfaceView skips drawing by default; clearing the flag lets onDraw run for this
            // view.
            this.setWillNotDraw(false);
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw null;
        }
        if (this.camera != null) {
            if (this.camera == null) {
                throw new NullPointerException();
            }

            // The frame callback is removed first, so no frame is delivered after stopPreview and
            // release.
            this.camera.setPreviewCallback(null);
            if (this.camera != null) {
                this.camera.stopPreview();
            } else {
                throw null;
            }

            if (this.camera != null) {
                this.camera.release();
                this.camera = null;
                // Nulling the field lets the next surfaceCreated open the camera again.
                this.destroyDrawingCache();
            } else {
                throw null;
            }

        }
    }

    /**
     * Null before surfaceCreated succeeds, and again after a failure or after surfaceDestroyed.
     */
    public final Camera getCamera() {
        return this.camera;
    }

    public final SurfaceHolder getSurfaceHolder() {
        return this.holder;
    }

    /**
     * The surface callback stays on the previous holder. surfaceCreated attaches the camera to
     * whichever holder is stored when it runs.
     */
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.holder = surfaceHolder;
    }
}
