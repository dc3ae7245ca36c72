/*
 * Feeds a RecyclerView with one header row at position 0, followed by one row per entry of
 * chatList. getItemViewType picks each row's type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it. The header hosts a nested horizontal list built from
 * headerList. Each chat row shows an avatar, title and subtitle, and opens BotChatRoomActivity
 * when tapped. Both lists are stored by reference from the constructor, not copied.
 */
package app.chatlist.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

import app.model.ChatAttachment;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ChatListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows 1 to n map to indices 0 to n-1 of this list, and getItemCount throws if the list is
     * null.
     */
    public ArrayList<ChatAttachment> chatList;
    /**
     * Handed whole to the nested adapter each time the header row binds.
     */
    public ArrayList<ChatAttachment> headerList;
    public   Activity activity;
    /**
     * View type for chat rows. Type 0 is the header, and any other value falls through to the
     * loading layout.
     */
    public final int normalType = 1;

    public ChatListAdapter(@NonNull  Activity activity,@NonNull  ArrayList<ChatAttachment> chatList,@NonNull ArrayList<ChatAttachment> headerList){
        this.activity = activity;
        this.chatList = chatList;
        this.headerList = headerList;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below assigns vh, so it is never returned null.
        RecyclerView.ViewHolder vh  = null;
        // getItemViewType gives type 0 only for position 0.
        if(viewType == 0){
            View v = LayoutInflater.from(this.activity).inflate(R.layout.itemheader_chatlist, parent, false);
            vh = new HeaderHolder(v);
        }else if(viewType == normalType){
            View v = LayoutInflater.from(this.activity).inflate(R.layout.iteamnormal_chatlist, parent, false);
            vh = new ItemHolder(v);
        }else{
            View v = LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingHolder(v);
        }
         return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderHolder){
            // A new horizontal layout manager and a new nested adapter are built on every header
            // bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HeaderHolder)holder).recyclerView.setLayoutManager(layoutManager);

            // This is the adapter class of the same simple name in app.adapter, not this class,
            // and it receives only the header entries.
            app.adapter.ChatListAdapter headerAdapter = new app.adapter.ChatListAdapter(activity, headerList);
            ((HeaderHolder)holder).recyclerView.setAdapter(headerAdapter);
        }else if(holder instanceof ItemHolder){
            // The holder object lets the anonymous click listener reach the bound entry, and the
            // listener reads title at click time rather than at bind time.
            Ref.ObjectRef<ChatAttachment> chatRef = new Ref.ObjectRef<ChatAttachment>();
            // The header occupies position 0, so position 3 reads chatList index 2. A null list
            // yields null here, and the next line then throws NullPointerException.
            chatRef.element = chatList!= null ? chatList.get(position - 1) : null ;
            ((ItemHolder)holder).avatar.setImageResource(chatRef.element.avatar);
            ((ItemHolder)holder).nameText.setText((chatRef.element).title);
            ((ItemHolder)holder).messageText.setText((chatRef.element).subtitle);
            ((ItemHolder)holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Intent intent = new Intent(ChatListAdapter.this.activity, BotChatRoomActivity.class);
                    // The tapped entry's title reaches BotChatRoomActivity under the extra key
                    // "name_ido".
                    intent.putExtra("name_ido", chatRef.element.title);
                    Activity currentActivity = ChatListAdapter.this.activity;
                    // The activity field is public and can be reassigned after binding, so
                    // startActivity is only called while it is non-null.
                    if (currentActivity != null) {
                        currentActivity.startActivity(intent);
                    }
                }
            });
        }else{
            ((LoadingHolder)holder).progressBar.setVisibility(ProgressBar.VISIBLE);
            ((LoadingHolder)holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) { // header
            return 0;
        }else{ // item

            return normalType;
        }
    }


    @Override
    public int getItemCount() {
        // Boxing into an Integer turns a null list into an explicit NullPointerException instead
        // of a size.
        Integer size =   this.chatList!= null ? chatList.size() : null ;
        if (size == null) {
            throw new NullPointerException();
        } else {
            // Adds one row for the header, so 5 chats give 6 rows.
            return size + 1;
        }
    }


   /**
    * Holds the nested RecyclerView found under rc_list_ido in the header layout.
    */
   public static final class HeaderHolder extends RecyclerView.ViewHolder {

        @NotNull
        public RecyclerView recyclerView;

        public   HeaderHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.rc_list_ido);
            this.recyclerView = (RecyclerView)view;

        }
    }

    /**
     * Looks up the chat row's views once per inflation so that binding does not repeat the
     * findViewById lookups.
     */
    public   static final class ItemHolder extends RecyclerView.ViewHolder {

        @NotNull
        public   TextView nameText;
        @NotNull
        public TextView timeText ;
        @NotNull
        public TextView messageText;
        @NotNull
        public ImageView avatar;
        @NotNull
        public LinearLayout itemLayout;

        /**
         * Each cast assumes the view with that id has the matching widget type, and a mismatch
         * throws ClassCastException when the holder is created.
         */
        public  ItemHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.txt_name);
            this.nameText = (TextView)view;
            view = itemView.findViewById(R.id.txt_timeago);
            this.timeText = (TextView)view;
            view = itemView.findViewById(R.id.txt_message);
            this.messageText = (TextView)view;
            view = itemView.findViewById(R.id.imageViewAvatar);
            this.avatar = (ImageView)view;
            view = itemView.findViewById(R.id.ll_item);
            this.itemLayout = (LinearLayout)view;
        }
    }

    /**
     * Wraps the progress bar of the item_loading layout, which binding makes visible and
     * indeterminate.
     */
    public   static final class LoadingHolder extends RecyclerView.ViewHolder {

        @NotNull
        public   ProgressBar progressBar;

        public LoadingHolder(@NotNull View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.progressBar);
            this.progressBar = (ProgressBar)view;
        }
    }


}
