/*
 * Scales and tints every laid-out carousel child by its horizontal position, passing each child's
 * centre x to getGaussianScale and applying the result to both axes and to colorView.
 */
package app.adapter;

import android.view.View;

import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;

import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/* Runnable that applies item scaling */
public final class CarouselScaleRunnable implements Runnable {
    public final HorizontalCarouselRecyclerView carousel;

    public CarouselScaleRunnable(HorizontalCarouselRecyclerView carousel) {
        this.carousel = carousel;
    }

    @Override
    public final void run() {
        int childCount = carousel.getChildCount();
        Iterable range;
        /* Range of child indices from 0 until childCount */
        if (childCount <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        } else {
            // The pre-decrement turns the count into the last index: 3 children give 0..2, and 0
            // children give the empty range 0..-1. Since a child count is never negative, the
            // MIN_VALUE branch is never taken.
            range = new IntRange(0, --childCount);
        }
        Iterator iterator = range.iterator();

        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            View child = carousel.getChildAt(index);
            Intrinsics.checkNotNullExpressionValue(child, "child");
            int left = child.getLeft();
            // The centre comes from unscaled layout bounds, so scale set by an earlier run does
            // not feed into the next one.
            int center = (left + child.getRight()) / 2;

            float scaleFactor = carousel.getGaussianScale(
                    center, 1.0f, 1.0f, 150);

            child.setScaleX(scaleFactor);
            child.setScaleY(scaleFactor);

            carousel.colorView(child, scaleFactor);
        }

    }
}
