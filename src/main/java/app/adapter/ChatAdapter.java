package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.Locale;

import app.data.badge.Badge;
import app.model.MessageItem;
import app.model.MessageType;
import app.util.AppConfig;

/**
 * The group chat's messages: others' messages on the left (ChatAdapterItem), the user's own on the
 * right (ChatAdapterAltItem), as each item's messageType says. BaseCardAdapter binds both.
 */
public class ChatAdapter<VH extends RecyclerView.ViewHolder> extends BaseCardAdapter<VH, MessageItem> {
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;

    public final Context context;

    public ChatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).messageType == MessageType.MESSAGE_RIGHT ? TYPE_RIGHT : TYPE_LEFT;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_RIGHT) {
            return (VH) new ChatAdapterAltItem(inflater.inflate(R.layout.chat_row_right, parent, false));
        }
        return (VH) new ChatAdapterItem(inflater.inflate(R.layout.chat_row_left, parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Loads a sender's avatar; a relative path is served under the image endpoint.
     */
    public void loadAvatar(String url, ImageView view) {
        String path = url != null && !url.startsWith("http") ? AppConfig.imageBaseUrl + url : url;
        Picasso.get()
                .load(path)
                .placeholder(R.drawable.ic_user_default)
                .error(R.drawable.ic_user_default)
                .into(view);
    }

    /**
     * The flag of the country with this code, or null when the app has no such flag.
     */
    public Badge findBadge(String key) {
        int iconRes = context.getResources().getIdentifier("flag_" + key.toLowerCase(Locale.ENGLISH),
                "drawable", context.getPackageName());
        return iconRes == 0 ? null : new Badge(key, iconRes);
    }

    /** A message of another member, on the left. */
    public static class ChatAdapterItem extends RecyclerView.ViewHolder {
        public final ImageView avatarImage;
        public final TextView messageText;
        public final ImageView badgeImage;
        public final ImageView genderImage;

        public ChatAdapterItem(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.imageViewAvatar);
            messageText = view.findViewById(R.id.txt_message);
            badgeImage = view.findViewById(R.id.imageViewIcon);
            genderImage = view.findViewById(R.id.imageViewGender);
        }
    }

    /** A message of the user, on the right. */
    public static class ChatAdapterAltItem extends RecyclerView.ViewHolder {
        public final ImageView avatarImage;
        public final TextView messageText;
        public final ImageView badgeImage;
        public final ImageView genderImage;

        public ChatAdapterAltItem(View view) {
            super(view);
            avatarImage = view.findViewById(R.id.imageViewAvatar);
            messageText = view.findViewById(R.id.txt_message);
            badgeImage = view.findViewById(R.id.imageViewIcon);
            genderImage = view.findViewById(R.id.imageViewGender);
        }
    }
}
