/*
 * Click handler for one gallery position; it forwards the index and the matching SimpleInfo to the
 * gallery adapter's listener.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

import app.model.SimpleInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final ImageGalleryAdapter owner;
    public final int position;

    @Override
    public final void onClick(View it) {
        ImageGalleryAdapter adapter = owner;
        // The listener and list are read at click time, so values set after binding are used.
        ImageGalleryAdapter.ItemClickListener listener = adapter.listener;
        if (listener != null) {
            int index = this.position;
            ArrayList<SimpleInfo> dataList = adapter.dataList;
            // A null dataList passes a null item.
            listener.onItemClick(index, dataList != null ? dataList.get(index) : null);
        }
    }

    public ItemClickListener(ImageGalleryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
