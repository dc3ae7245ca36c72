/*
 * Reports whether camera and storage-write permission are both held, and if not, asks the system
 * for them.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class PermissionUtil {

    public static final boolean checkCameraPermissions(Activity activity) {
        // Before API 23 these permissions are granted at install time, so there is nothing to
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request runs asynchronously, so false only means "not yet"; the answer arrives in
        // the activity's onRequestPermissionsResult with request code 101.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        return false;
    }
}
