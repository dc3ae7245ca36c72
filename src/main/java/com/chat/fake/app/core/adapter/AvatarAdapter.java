/*
 * Binds a list of ImageItem entries, set directly in the images field, to avatar_row cards. Each
 * card loads its picture from the image endpoint joined with the item's url and reports taps to
 * the onPick function given at construction. Until images is set, the list shows nothing.
 */
package com.chat.fake.app.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.util.ArrayList;

import app.model.ImageItem;
import app.util.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The server's avatars, one card each; a tap hands its position and image to the pick handler.
 */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
    public final Function2<Integer, ImageItem, Unit> onPick;
    public ArrayList<ImageItem> images;

    public AvatarAdapter(Function2<Integer, ImageItem, Unit> onPick) {
        this.onPick = onPick;
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_row, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        final ImageItem image = images.get(position);
        // The url is always prefixed with AppConfig.imageBaseUrl, unlike ChatAdapter.loadAvatar,
        // which leaves paths starting with http as they are.
        Picasso.get()
                .load(AppConfig.imageBaseUrl + image.url)
                .placeholder(R.drawable.ic_user_default)
                .into(holder.image);
        // The position and image are fixed when the row is bound, so a tap reports the values from
        // this holder's latest bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPick.invoke(position, image);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the images arrive.
        return images == null ? 0 : images.size();
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public AvatarViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ImageViewBackground);
        }
    }
}
