package app.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An interface to listen to item-related events
 */

 public interface ItemEventListener {

     /**
      * Reports an action code for the item at an adapter position, along with its holder.
      */
     void onItemAction(int action, int position, RecyclerView.d0 holder);

}
