package com.zallalin.f.fake.messenger.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CarouselScaleRunnable;

/**
 * A horizontal list whose children grow as they near its centre; the listed views of each child
 * take their colour from that growth (full colour in the centre, grey at the sides).
 */
public class HorizontalCarouselRecyclerView extends RecyclerView {
    private static final int ACTIVE_TEXT_COLOR = 0xFF212121;
    private static final int INACTIVE_TEXT_COLOR = 0xFF9E9E9E;

    private List<Integer> viewsToChangeColor = new ArrayList<>();

    public HorizontalCarouselRecyclerView(Context context) {
        super(context);
    }

    public HorizontalCarouselRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalCarouselRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewsToChangeColor(List<Integer> viewIds) {
        this.viewsToChangeColor = viewIds;
    }

    /**
     * Called on every scroll step: the children are scaled once the step has been laid out.
     */
    public void onScrollChanged() {
        post(new CarouselScaleRunnable(this));
    }

    /**
     * A bell curve over the distance of a child's centre from the carousel's centre:
     * minScaleOffset + scaleFactor * e^(-d² / (2 * spreadFactor²)). With (1, 1, 150) a child in
     * the centre is drawn at twice its size, one 150 px off at about 1.6 and a far one at 1.
     */
    public float getGaussianScale(int childCenterX, float minScaleOffset, float scaleFactor, double spreadFactor) {
        int recyclerCenterX = (getLeft() + getRight()) / 2;
        double distance = childCenterX - recyclerCenterX;
        return (float) (Math.exp(-distance * distance / (2 * spreadFactor * spreadFactor)) * scaleFactor
                + minScaleOffset);
    }

    /**
     * Colours the child's listed views by its scale: scale 2 (the centre) is full colour, scale 1
     * is grey.
     */
    public void colorView(View child, float scale) {
        float saturation = Math.max(0f, Math.min(1f, scale - 1f));
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        for (Integer id : viewsToChangeColor) {
            View view = child.findViewById(id);
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(new ColorMatrixColorFilter(matrix));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(ColorUtils.blendARGB(INACTIVE_TEXT_COLOR, ACTIVE_TEXT_COLOR, saturation));
            }
        }
    }

}
