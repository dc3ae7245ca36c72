/*
 * View holder that only keeps the row view; its public itemView field refers to the same view as
 * the inherited one.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public SimpleViewHolder(View view) {
        super(view);
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else {
            this.itemView = view;
        }
    }
}
