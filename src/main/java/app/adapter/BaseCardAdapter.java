/*
 * Binds chat message rows and tells a listener when the list reaches either end. onBindViewHolder
 * reads the item at the position as a MessageItem and the adapter as a ChatAdapter. It fills
 * either of the two ChatAdapter holder types the same way: avatar, text, a rounded background in
 * the sender's colour, an optional badge and a gender icon. After binding it may post
 * ScrollTopRunnable or LoadMoreRunnable to the main thread, and firstBindPending keeps the first
 * bind of row 0 from counting as reaching the top.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.List;

import app.data.badge.Badge;
import kotlin.jvm.internal.Intrinsics;
import app.model.MessageItem;
import app.model.UserItem;

/**
 * Base adapter that binds message items and posts paging callbacks
 * when the first or the last position is bound
 */
public abstract class BaseCardAdapter<VH extends RecyclerView.ViewHolder, DataItem>
        extends RecyclerView.Adapter<VH> {
    /**
     * Backing list; it must be set before any bind, since a null list throws at once. Each element
     * is cast to MessageItem.
     */
    public List<DataItem> items;
    /**
     * Read by the posted runnables when they run, not when they are posted, so a listener set
     * during the 50 ms delay is still seen.
     */
    public PageListener listener;
    /**
     * True until the first bind finishes; it stops the initial layout of row 0 from posting a
     * scroll-to-top callback.
     */
    public boolean firstBindPending = true;


    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (items == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        final DataItem item = items.get(position);
        // Binding relies on ChatAdapter helpers, so any subclass that is not a ChatAdapter throws
        // ClassCastException here.
        final ChatAdapter chatAdapter = (ChatAdapter) this;
        final MessageItem message = (MessageItem) item;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else {

            // user and message.user are the same object, so once the checks below pass for message
            // and its user, user is non-null, which the later gender read depends on.
            UserItem user = message != null ? message.user : null;

            // Holder types other than these two get no content but still reach the paging check
            // below.
            if (holder instanceof ChatAdapter.ChatAdapterItem) {
                ChatAdapter.ChatAdapterItem itemHolder = (ChatAdapter.ChatAdapterItem) holder;

                chatAdapter.loadAvatar((user != null ? user.photoUrl : null), itemHolder.avatarImage);
                itemHolder.messageText.setText((message != null ? message.content : null));

                // A fresh drawable per bind, so recycled holders never share or keep an earlier
                // sender's colour.
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(25);

                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                UserItem sender = message.user;
                if (sender == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String strColor = sender.color;
                if (strColor == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The colour is a decimal ARGB integer string: "-16777216" parses to 0xFF000000,
                // opaque black. A non-numeric value throws NumberFormatException.
                shape.setColor(Integer.parseInt(strColor));
                itemHolder.messageText.setBackground(shape);

                // nationalCode is the badge lookup key and must be non-null even for users without
                // a badge.
                String badgeKey = user != null ? user.nationalCode : null;
                if (badgeKey == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // findBadge is called again with the same key below, and that second result is
                // checked before its icon is used.
                if (chatAdapter.findBadge(badgeKey) != null) {
                    String key = user.nationalCode;
                    if (key == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Badge badge = chatAdapter.findBadge(key);
                    if (badge == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    itemHolder.badgeImage.setImageResource(badge.iconRes);
                    itemHolder.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    // GONE frees the badge's space and also hides a badge left by a recycled
                    // holder.
                    itemHolder.badgeImage.setVisibility(View.GONE);
                }

                // Only 0, 1 and 2 set an icon. A null or other value clears the image a recycled
                // holder last showed.
                Integer gender = user.gender;
                if (gender != null && gender.intValue() == 0) {
                    itemHolder.genderImage.setImageResource(R.drawable.ic_male);
                } else if (gender != null && gender.intValue() == 1) {
                    itemHolder.genderImage.setImageResource(R.drawable.ic_female);
                } else if (gender != null && gender.intValue() == 2) {
                    itemHolder.genderImage.setImageResource(R.drawable.ic_both);
                } else {
                    itemHolder.genderImage.setImageDrawable(null);
                }
            } else if (holder instanceof ChatAdapter.ChatAdapterAltItem) {
                // Same binding as the branch above, applied to the alternate holder layout.
                ChatAdapter.ChatAdapterAltItem altHolder = (ChatAdapter.ChatAdapterAltItem) holder;

                chatAdapter.loadAvatar((user != null ? user.photoUrl : null), altHolder.avatarImage);
                altHolder.messageText.setText((message != null ? message.content : null));

                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(25);

                if (message == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                UserItem sender = message.user;
                if (sender == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String strColor = sender.color;
                if (strColor == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                shape.setColor(Integer.parseInt(strColor));
                altHolder.messageText.setBackground(shape);

                String badgeKey = user != null ? user.nationalCode : null;
                if (badgeKey == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                if (chatAdapter.findBadge(badgeKey) != null) {
                    String key = user.nationalCode;
                    if (key == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Badge badge = chatAdapter.findBadge(key);
                    if (badge == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    altHolder.badgeImage.setImageResource(badge.iconRes);
                    altHolder.badgeImage.setVisibility(View.VISIBLE);
                } else {
                    altHolder.badgeImage.setVisibility(View.GONE);
                }

                Integer gender = user.gender;
                if (gender != null && gender.intValue() == 0) {
                    altHolder.genderImage.setImageResource(R.drawable.ic_male);
                } else if (gender != null && gender.intValue() == 1) {
                    altHolder.genderImage.setImageResource(R.drawable.ic_female);
                } else if (gender != null && gender.intValue() == 2) {
                    altHolder.genderImage.setImageResource(R.drawable.ic_both);
                } else {
                    altHolder.genderImage.setImageDrawable(null);
                }
            }
        }

        // Row 0 being bound again after the first bind means the list reached its top; the 50 ms
        // delay runs the callback after the current bind pass.
        if (position == 0 && !firstBindPending) {
            new Handler(Looper.getMainLooper()).postDelayed(new ScrollTopRunnable(this), 50);
        } else if (position >= getItemCount() - 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new LoadMoreRunnable(this), 50);
        }

        // Cleared after every bind, including binds of holders of other types.
        firstBindPending = false;
    }

    /**
     * Listener that is looked up when the first or the last item is bound
     */
    public interface PageListener {
    }
}
