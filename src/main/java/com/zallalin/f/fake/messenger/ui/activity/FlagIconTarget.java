/*
 * Picasso target that shows a loaded image as a circular icon on a menu item, with ic_splash shown
 * while loading and when loading fails. ChatGroupActivity creates it for its flag item and passes
 * itself so the drawable can be built with its Resources.
 */
package com.zallalin.f.fake.messenger.ui.activity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zallalin.f.fake.messenger.blackpink.R;

import kotlin.jvm.internal.Ref;

public final class FlagIconTarget implements Target {
    public final ChatGroupActivity activity;
    public final MenuItem menuItem;

    public FlagIconTarget(MenuItem menuItem, ChatGroupActivity activity, Ref.IntRef ref) {
        this.menuItem = menuItem;
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception exception, Drawable drawable) {
        this.menuItem.setIcon(R.drawable.ic_splash);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        MenuItem item = this.menuItem;
        Resources resources = this.activity.getResources();
        // Crops the loaded bitmap into a circle
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The circle is centred with a radius of half the width: a 100 by 60 bitmap gets centre
        // (50, 30) and radius 50, so the circle is cut off at the top and bottom edges.
        canvas.drawCircle(bitmap.getWidth() / 2.0F, bitmap.getHeight() / 2.0F, bitmap.getWidth() / 2.0F, paint);
        // With SRC_IN the bitmap is kept only where the circle was drawn, so the circle's shape
        // and alpha matter but not its colour channels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        item.setIcon(new BitmapDrawable(resources, output));
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
        this.menuItem.setIcon(R.drawable.ic_splash);
    }
}
