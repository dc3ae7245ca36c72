/*
 * Shows a live preview from a front-facing camera in this surface view. The constructor opens the
 * camera first and registers for surface callbacks only after that succeeds. surfaceCreated
 * attaches and starts the preview, or tries opening again. surfaceChanged stops the preview and
 * restarts it on the surface, and surfaceDestroyed stops and releases the camera.
 */
package app.ui.listener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class FrontCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder holder;
    public Camera camera;
    public Context context;


    public FrontCameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initCamera();
    }

    public void initCamera(){
        // When there is no camera, or opening fails, the holder callback is never added, so none
        // of the surface methods run.
        if (!context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_ANY)) {
            // no camera on this device
            return;
        } else {
            camera = getCameraInstance();

            if (camera == null) {
                // this device has a camera, but we were not able to open the camera.
                return;
            }
        }

        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Scans every camera and keeps the last front-facing index, returning -1 when no camera faces
     * front.
     */
    private int getFrontCameraId() {
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraId = -1;
        for (int i = 0 ; i < cameraCount ; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId  = i;
            }
        }
        return cameraId;
    }

    public Camera getCameraInstance(){
        Camera c = null;
        try {
            // Any exception from Camera.open, such as the camera being in use, is swallowed and
            // reported as null.
            c = Camera.open(getFrontCameraId());
        } catch (Exception e){
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // The stored holder is checked rather than the argument; once initCamera has run, both
        // come from this view's getHolder.
        if (this.holder.getSurface() == null ){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The preview is stopped before it is attached to the surface again after a size or
            // format change.
            camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        // restart preview
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

        } catch (Exception e){
            Log.d("zzzzzz", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);
                camera.startPreview();
            } else {
                // With no camera held, as after surfaceDestroyed, initCamera opens it again. The
                // surfaceChanged call that follows then attaches the surface and starts the
                // preview.
                initCamera();
            }

        } catch (IOException e) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing the camera and nulling the field is what makes the next surfaceCreated reopen
        // it through initCamera.
        if(camera !=null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
