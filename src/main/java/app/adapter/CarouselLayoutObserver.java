package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;

/* Observes data changes of the carousel and applies paddings that center the first item */
public final class CarouselLayoutObserver extends RecyclerView.i_2 {
    public final HorizontalCarouselRecyclerView carousel;

    public CarouselLayoutObserver(HorizontalCarouselRecyclerView carousel) {
        this.carousel = carousel;
    }


    @Override
    public void a() {
        // Posted so the carousel and its first child are measured before their widths are read.
        // This runs on every data change, and each run adds one more scroll listener.
        carousel.post(new Runnable() {
            @Override
            public final void run() {
                // Example: a carousel 1080 wide with a child 300 wide gives 540 - 150 = 390 on
                // each side, which centres the first child.
                int padding = carousel.getWidth() / 2;

                // getChildAt(0) is null when the carousel has no children, so this step needs at
                // least one laid-out child.
                View child = carousel.getChildAt(0);
                i.k.b.d_2.a(child, "getChildAt(0)");
                padding -= (child.getWidth() / 2);

                carousel.setPadding(padding, 0, padding, 0);
                carousel.scrollToPosition(0);

                /* After paddings are set, register a scroll listener */
                carousel.addOnScrollListener(new RecyclerView.t() {
                    @Override
                    public void a(RecyclerView recyclerView, int dx, int dy) {
                        if (recyclerView == null) {
                            i.k.b.d_2.a("recyclerView");
                            throw null;
                        }
                        HorizontalCarouselRecyclerView.a(carousel);
                    }
                });

            }
        });

    }
}
