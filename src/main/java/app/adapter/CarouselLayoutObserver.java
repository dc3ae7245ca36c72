package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;

/* Observes data changes of the carousel and applies paddings that center the first item */
public final class CarouselLayoutObserver extends RecyclerView.AdapterDataObserver {
    public final HorizontalCarouselRecyclerView carousel;

    public CarouselLayoutObserver(HorizontalCarouselRecyclerView carousel) {
        this.carousel = carousel;
    }


    @Override
    public void onChanged() {
        // Posted so the carousel and its first child are measured before their widths are read.
        // This runs on every data change, and each run replaces the scroll listener.
        carousel.post(new Runnable() {
            @Override
            public final void run() {
                // Example: a carousel 1080 wide with a child 300 wide gives 540 - 150 = 390 on
                // each side, which centres the first child.
                int padding = carousel.getWidth() / 2;

                // getChildAt(0) is null when the carousel has no children; then there is nothing
                // to centre.
                View child = carousel.getChildAt(0);
                if (child == null) {
                    return;
                }
                padding -= (child.getWidth() / 2);

                carousel.setPadding(padding, 0, padding, 0);
                carousel.scrollToPosition(0);

                /* After paddings are set, register a scroll listener in place of an earlier one */
                carousel.clearOnScrollListeners();
                carousel.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (recyclerView == null) {
                            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                            throw null;
                        }
                        carousel.onScrollChanged();
                    }
                });

            }
        });

    }
}
