/*
 * Lists chats under a fixed status header and opens a bot chat screen when a chat row is tapped.
 * getItemViewType gives position 0 type 0; onCreateViewHolder inflates that type as the status
 * row, and onBindViewHolder leaves it untouched. Every other position gets a chat row bound from
 * chats.get(position), and the item count is the list size with no extra header row.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.BotChatRoomActivity;

import java.util.ArrayList;

import app.model.ChatAttachment;

public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show after the next
     * notify call.
     */
    public ArrayList<ChatAttachment> chats;

    /**
     * View type for chat rows; onCreateViewHolder inflates a chat row for any type other than 0.
     */
    public final int chatViewType = 1;

    public ChatListAdapter(Activity activity, ArrayList<ChatAttachment> chatlist) {
        super();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }

        if (chatlist == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatlist, "chatlist");
            throw null;
        }

        // This empty list is replaced by chatlist two lines below.
        this.chats = new ArrayList<>();
        this.activity = activity;
        this.chats = chatlist;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        // Position 0 is the status row, so nothing from chats is read for it.
        if (holder instanceof MyStatusViewHolder) {
            return;
        }

        final ChatViewHolder viewHolder = (ChatViewHolder) holder;
        // With 5 chats, positions 1 to 4 bind chats 1 to 4, and element 0 sits behind the status
        // row.
        final ChatAttachment chat = (chats != null) ? chats.get(position) : null;

        ImageView avatarView = viewHolder.avatar;
        int imageRes;

        // chat.avatar goes to setImageResource, so it must be a drawable resource id. A null chat
        // or avatar ends in throw null.
        Integer avatar = chat != null ? chat.avatar : null;
        if (avatar == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            imageRes = avatar.intValue();
            avatarView.setImageResource(imageRes);
            viewHolder.nameText.setText(chat.title);
            // The listener captures this chat, and each bind sets a new one, so a recycled holder
            // opens the title it currently shows.
            viewHolder.statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent i = new Intent(activity, BotChatRoomActivity.class);
                    // The title goes to BotChatRoomActivity under the extra key "name_ido"; the
                    // receiving screen must read that same key.
                    i.putExtra("name_ido", chat.title);
                    Activity current = activity;
                    // The field is public and may be cleared after construction; a null activity
                    // makes the tap do nothing.
                    if (current != null) {
                        current.startActivity(i);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        View view;
        if (viewType == 0) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_mystatus_layout, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(acti\u2026us_layout, parent, false)");
            return new MyStatusViewHolder(view);
        } else {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_header_chatlist, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(acti\u2026_chatlist, parent, false)");
            return new ChatViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header, so a list with one element shows no chat row.
        return position == 0 ? 0 : this.chatViewType;
    }

    @Override
    public int getItemCount() {
        // A null chats list throws here, and RecyclerView asks for the count before binding.
        Integer count = this.chats != null ? this.chats.size() : null;
        if (count == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            return count.intValue();
        }
    }

    /**
     * Holds the name, avatar and clickable container of a chat row; each lookup is cast, so ids
     * that point at other view classes throw ClassCastException.
     */
    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatar;
        public LinearLayout statusLayout;

        public ChatViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }

            View found = itemView.findViewById(R.id.txt_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.txt_name)");
            this.nameText = (TextView) found;
            found = itemView.findViewById(R.id.imageViewAvatar);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.imageViewAvatar)");
            this.avatar = (ImageView) found;
            found = itemView.findViewById(R.id.ll_main_status);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.ll_main_status)");
            this.statusLayout = (LinearLayout) found;
        }
    }

    /**
     * Looks up the name and avatar views in the status row layout; onBindViewHolder returns before
     * touching them.
     */
    public static final class MyStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatar;

        public MyStatusViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }

            View found = itemView.findViewById(R.id.txt_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.txt_name)");
            this.nameText = (TextView) found;
            found = itemView.findViewById(R.id.imageViewAvatar);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.imageViewAvatar)");
            this.avatar = (ImageView) found;
        }
    }
}
