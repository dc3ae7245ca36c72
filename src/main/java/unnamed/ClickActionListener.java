/*
 * Routes a view click to one of two actions on a ResultPictureFragment, chosen by the mode fixed
 * at construction. Mode 0 saves and shares the fragment's bitmap. Mode 1 finishes the hosting
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.selfie.ui.ResultPictureFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ClickActionListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ResultPictureFragment fragment = (ResultPictureFragment)this.owner;
                fragment.saveAndShare(fragment.bitmap, true);
                break;
            }
            case 1: {
                Activity activity = ((ResultPictureFragment)this.owner).getActivity();
                // getActivity returns null once the fragment is detached, so in that case the
                // click does nothing.
                if (activity == null) break;
                activity.finish();
                break;
            }
            default:
                // Any mode other than 0 or 1 makes throw null raise a NullPointerException.
                throw null;
        }
    }
}
