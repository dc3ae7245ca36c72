package app.adapter;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks always return false and take no other action.
 */
public final class ImageLoadListener implements e.b.a.r.d_2 {
    @Override
    public boolean a(Object resource, Object model, e.b.a.r.i.h_2 target, e.b.a.n.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        boolean handled = false;
        return handled;
    }

    @Override
    public boolean a(e.b.a.n.m.r e, Object model, e.b.a.r.i.h_2 target, boolean isFirstResource) {
        boolean handled = false;
        return handled;
    }
}
