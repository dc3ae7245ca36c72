/*
 * Posted after the last row binds. When a PageListener is set, it is cast to ChatGroupFragment, so
 * any other listener type throws ClassCastException when this runs on the main thread.
 */
package app.adapter;

import app.selfie.ui.ChatGroupFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreRunnable implements Runnable {
    public final BaseCardAdapter adapter;

    @Override
    public final void run() {
        BaseCardAdapter.PageListener listener = adapter.listener;
        if (listener != null) {
            if (listener == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if ((ChatGroupFragment) listener == null) {
                throw null;
            }
        }
    }

    public LoadMoreRunnable(BaseCardAdapter adapter) {
        this.adapter = adapter;
    }
}
