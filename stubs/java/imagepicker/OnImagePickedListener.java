// Replacement for the image picker library the app calls (not served by any registry): the
// listener that receives the picked image.
package imagepicker;

import android.net.Uri;

public interface OnImagePickedListener {
    void onImagePicked(Uri uri);
}
