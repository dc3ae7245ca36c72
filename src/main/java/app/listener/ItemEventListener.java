package app.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An interface to listen to item-related events
 */

 public interface ItemEventListener {

     /**
      * Reports an action code for the item at an adapter position, along with its holder.
      */
     void onItemClick(int position, int viewType, RecyclerView.ViewHolder holder);

}
