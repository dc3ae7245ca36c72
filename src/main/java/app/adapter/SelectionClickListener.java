/*
 * Click handler that reports a sticker choice and marks its position as the adapter's selection.
 */
package app.adapter;

import android.view.View;

import app.model.StyleSettings;

public final class SelectionClickListener implements View.OnClickListener {
    public final StickerAdapter owner;
    public final int position;
    public final StyleSettings item;

    @Override
    public final void onClick(View it) {
        StickerAdapter.StickerClickListener listener = owner.listener;
        if (listener != null) {
            listener.onStickerSelected(position, item);
        }

        // Set even with no listener; the full rebind that follows redraws both the old and the new
        // selected rows.
        owner.selectedPosition = position;
        owner.notifyDataSetChanged();
    }

    public SelectionClickListener(StickerAdapter owner, int position, StyleSettings item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }
}
