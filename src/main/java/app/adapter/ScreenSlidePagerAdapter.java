/*
 * Pager adapter that creates one ScreenSliderFragment per entry of pages, giving each fragment the
 * shared list and its own position.
 */
package app.adapter;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.SimpleInfo;
import app.selfie.ui.ScreenSliderFragment;

public final class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<SimpleInfo> pages;

    public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<SimpleInfo> pages, int behavior) {
        super(fm);
        if (fm == null) {
            throw null;
        } else {
            // The list is kept as passed; a null list is accepted here but makes getCount throw.
            this.pages = pages;
        }
    }

    @Override
    public int getCount() {
        ArrayList<SimpleInfo> list = this.pages;
        if (list == null) {
            throw null;
        } else {
            // Each entry is one page, so 3 entries give positions 0 to 2.
            return list.size();
        }
    }

    // Each page shows the picture at its position.
    @Override
    public Fragment getItem(int position) {
        return new ScreenSliderFragment(position, pages);
    }

    static {
        // Runs once when the class loads; the name is only checked for null and is not stored.
        String simpleName = ScreenSlidePagerAdapter.class.getSimpleName();
        java.util.Objects.requireNonNull(simpleName, "ScreenSlidePagerAdapter::class.java.simpleName");
    }
}
