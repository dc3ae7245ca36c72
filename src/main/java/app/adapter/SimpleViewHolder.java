package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the given row view in its own itemView field. A null view ends in throw null.
 */
public final class SimpleViewHolder extends RecyclerView.d0 {
    public final View itemView;

    public SimpleViewHolder(View view) {
        super(view);
        if (view == null) {
            i.k.b.d_2.a("view");
            throw null;
        } else {
            this.itemView = view;
        }
    }
}
