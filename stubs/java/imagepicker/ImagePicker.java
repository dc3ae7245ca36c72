// Replacement for the image picker library the app calls (not served by any registry): it asks
// the system for an image (ACTION_GET_CONTENT, image/*) through a headless fragment and hands the
// returned Uri to the listener.
package imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ImagePicker {
    static final int REQUEST_PICK = 4101;
    private final FragmentActivity activity;

    private ImagePicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ImagePicker with(FragmentActivity activity) {
        return new ImagePicker(activity);
    }

    public void show(OnImagePickedListener listener) {
        PickFragment fragment = new PickFragment();
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "image_picker").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    public static final class PickFragment extends Fragment {
        OnImagePickedListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && listener != null) {
                listener.onImagePicked(data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
