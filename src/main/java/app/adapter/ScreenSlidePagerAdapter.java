package app.adapter;

import java.util.ArrayList;

import app.model.SimpleInfo;

public final class ScreenSlidePagerAdapter extends d.m.a.r {
    public final ArrayList<SimpleInfo> pages;

    /**
     * pages may be null here, but counting pages then ends in throw null.
     */
    public ScreenSlidePagerAdapter(d.m.a.j_2 fm, ArrayList<SimpleInfo> pages, int behavior) {
        super(fm);
        if (fm == null) {
            i.k.b.d_2.a();
            throw null;
        } else {
            this.pages = pages;
        }
    }

    @Override
    public int a() {
        // The page count follows the size of the pages list, which is kept by reference.
        ArrayList<SimpleInfo> list = this.pages;
        if (list == null) {
            i.k.b.d_2.a();
            throw null;
        } else {
            return list.size();
        }
    }

    static {
        String simpleName = ScreenSlidePagerAdapter.class.getSimpleName();
        i.k.b.d_2.a(simpleName, "ScreenSlidePagerAdapter::class.java.simpleName");
    }
}
