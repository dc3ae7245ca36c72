/*
 * Shows one thumbnail row per RangeInfo, loaded from the app's assets, and reports taps to an
 * ItemEventListener. On bind, the asset named by item.name is opened and decoded into a Drawable,
 * then handed to Glide to centre-crop into the holder's image view. The container's click listener
 * passes the bound position, the constant 1 and the holder. Any failure, including a missing
 * asset, leaves onBindViewHolder through rethrowUnchecked.
 */
package app.adapter;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zallalin.f.fake.messenger.blackpink.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.listener.ItemEventListener;
import app.model.RangeInfo;
import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null at construction, but binding throws if it is still null then.
     */
    public Activity activity;
    public ArrayList<RangeInfo> items;
    public ItemEventListener listener;

    public VideoListAdapter(Activity activity, ArrayList<RangeInfo> items, ItemEventListener listener) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "listItem");
            throw null;
        }

        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "itemListener");
            throw null;
        }

        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        // onCreateViewHolder only creates VideoViewHolder, so this check holds for every holder
        // this adapter makes.
        if (holder instanceof VideoViewHolder) {
            ArrayList<RangeInfo> list = this.items;
            if (list == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            RangeInfo item = list.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "listItem!!.get(position)");

            try {
                Activity current = this.activity;
                if (current == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                AssetManager assets = current.getAssets();
                String name = item.name;
                if (name == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // name is a path relative to the assets folder; a missing file throws IOException,
                // which the catch below rethrows.
                InputStream stream = assets.open(name);
                Intrinsics.checkNotNullExpressionValue(stream, "activity!!.getAssets().open(item.image!!)");
                // Decoding runs on the main thread during bind, again on every rebind of the same
                // item.
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // A stream that does not decode gives null; then no Glide request is made, and the
                // view keeps whatever image it showed before.
                if (drawable != null) {
                    RequestOptions options = new RequestOptions().centerCrop();
                    if (options == null) {
                        throw null;
                    }

                    // skipMemoryCache(true) keeps each freshly decoded drawable out of Glide's
                    // memory cache, and HIGH priority moves this request ahead of lower-priority
                    // ones.
                    RequestOptions prioritized = options.dontAnimate()
                            .skipMemoryCache(true).priority(Priority.HIGH);
                    Intrinsics.checkNotNullExpressionValue(prioritized, "RequestOptions()\n      .\u2026 .priority(Priority.HIGH)");

                    Activity glideActivity = activity;
                    if (glideActivity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    // Glide.with(activity) ties the request to the activity's lifecycle.
                    RequestBuilder<Drawable> request = Glide.with(glideActivity).asDrawable();
                    // load(drawable) also turns the disk cache off for this in-memory model.
                    RequestBuilder<Drawable> builder = request.load(drawable).apply(prioritized);
                    builder.listener(new ImageLoadListener());

                    // into() on the same ImageView cancels that view's earlier request, so a
                    // recycled row does not receive a late, older image.
                    builder.into(videoViewHolder.thumbnail);
                }

                // Set on every bind, replacing the listener of a recycled holder.
                videoViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (listener == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // position is the value captured at bind time; 1 is passed unchanged
                            // on every tap.
                            listener.onItemClick(position, 1, holder);
                        }
                    }
                });

            } catch (Throwable thrown) {
                // Rethrows the original exception unwrapped, whether checked or not.
                throw rethrowUnchecked(thrown);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_video_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(acti\u2026ideo_view, parent, false)");

        return new VideoListAdapter.VideoViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        ArrayList<RangeInfo> list = this.items;
        if (list == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            return list.size();
        }
    }

    /* Rethrows a checked exception without declaring it */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no throws
        // clause; the cast is erased, and the original object is thrown.
        throw (T) thrown;
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ConstraintLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }

            // img_idol is the thumbnail and item_minute the clickable container; each cast throws
            // ClassCastException if the layout uses other view classes.
            View found = itemView.findViewById(R.id.img_idol);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.img_idol)");
            this.thumbnail = (ImageView) found;

            found = itemView.findViewById(R.id.item_minute);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.item_minute)");
            this.container = (ConstraintLayout) found;
        }
    }
}
