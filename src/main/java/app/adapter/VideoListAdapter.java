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

import com.zallalin.f.fake.messenger.blackpink.R;

import java.io.InputStream;
import java.util.ArrayList;

import app.listener.ItemEventListener;
import app.model.RangeInfo;

/**
 * Lists RangeInfo items, loads each thumbnail from the asset that the item names, and reports row
 * clicks to the listener.
 */
public final class VideoListAdapter extends RecyclerView.g_2<RecyclerView.d0> {
    public Activity activity;
    public ArrayList<RangeInfo> items;
    public ItemEventListener listener;

    /**
     * items and listener must not be null, and a null one ends in throw null. activity is not
     * checked here but must be set before binding.
     */
    public VideoListAdapter(Activity activity, ArrayList<RangeInfo> items, ItemEventListener listener) {
        if (items == null) {
            i.k.b.d_2.a("listItem");
            throw null;
        }

        if (listener == null) {
            i.k.b.d_2.a("itemListener");
            throw null;
        }

        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void a(final RecyclerView.d0 holder, final int position) {
        if (holder == null) {
            i.k.b.d_2.a("holder");
            throw null;
        }

        // Holders of any other type are left unbound.
        if (holder instanceof VideoViewHolder) {
            ArrayList<RangeInfo> meks = this.items;
            if (meks == null) {
                i.k.b.d_2.a();
                throw null;
            }

            // position must be within items, or ArrayList.get throws.
            Object element = meks.get(position);
            i.k.b.d_2.a(element, "listItem!!.get(position)");
            RangeInfo item = (RangeInfo) element;

            try {
                Activity current = this.activity;
                if (current == null) {
                    i.k.b.d_2.a();
                    throw null;
                }
                AssetManager assets = current.getAssets();
                String name = item.name;
                if (name == null) {
                    i.k.b.d_2.a();
                    throw null;
                }
                // item.name is an asset path. A missing asset makes open throw IOException, which
                // the catch below rethrows unwrapped.
                InputStream ims = assets.open(name);
                i.k.b.d_2.a(ims, "activity!!.getAssets().open(item.image!!)");
                // createFromStream returns null for data it cannot decode. The image load is then
                // skipped, but the click listener is still set.
                Drawable drawable = Drawable.createFromStream(ims, null);

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                if (drawable != null) {
                    e.b.a.r.a options = (e.b.a.r.e_2) new e.b.a.r.e_2().a();
                    if (options == null) {
                        throw null;
                    }

                    e.b.a.r.a prioritized = ((e.b.a.r.e_2) ((e.b.a.r.e_2) options.a(e.b.a.n.o.f.i_2.b_3, true))
                            .a(true)).a(e.b.a.g_2.HIGH);
                    i.k.b.d_2.a(prioritized, "RequestOptions()\n      .\u2026 .priority(Priority.HIGH)");
                    e.b.a.r.e_2 requestOptions = (e.b.a.r.e_2) prioritized;

                    Activity glideActivity = activity;
                    if (glideActivity == null) {
                        i.k.b.d_2.a();
                        throw null;
                    }

                    e.b.a.i_2 request = e.b.a.c_2.c(glideActivity).a(glideActivity).b();
                    request.G = drawable;
                    request.K = true;
                    e.b.a.i_2 builder = request.a(e.b.a.r.e_2.b(e.b.a.n.m.k_2.a_4)).a(requestOptions);
                    final ImageLoadListener loadListener = new ImageLoadListener();
                    builder.H = null;
                    ArrayList arr = new ArrayList();
                    builder.H = arr;
                    arr.add(loadListener);

                    builder.a(videoViewHolder.thumbnail);
                }

                // position is captured at bind time, so a click reports the index this row had
                // when it was last bound, with action code 1.
                videoViewHolder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (listener == null) {
                            i.k.b.d_2.a();
                            throw null;
                        } else {
                            listener.onItemAction(position, 1, holder);
                        }
                    }
                });

            } catch (Throwable thrown) {
                // Rethrows any failure, checked IOException included, without wrapping it.
                throw rethrowUnchecked(thrown);
            }
        }
    }

    @Override
    public RecyclerView.d0 a(ViewGroup parent, int viewType) {
        if (parent == null) {
            i.k.b.d_2.a("parent");
            throw null;
        }

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_video_view, parent, false);
        i.k.b.d_2.a(view, "LayoutInflater.from(acti\u2026ideo_view, parent, false)");

        return new VideoListAdapter.VideoViewHolder(view);
    }

    @Override
    public int b(int position) {
        // There is a single view type, so every row uses VideoViewHolder.
        return 0;
    }

    @Override
    public int a() {
        ArrayList<RangeInfo> meks = this.items;
        if (meks == null) {
            i.k.b.d_2.a();
            throw null;
        } else {
            return meks.size();
        }
    }

    /* Rethrows a checked exception without declaring it */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class VideoViewHolder extends RecyclerView.d0 {
        public ImageView thumbnail;
        public ConstraintLayout container;

        public VideoViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                i.k.b.d_2.a("itemView");
                throw null;
            }

            // The layout must have img_idol as an ImageView and item_minute as a ConstraintLayout,
            // or the casts throw ClassCastException.
            View found = itemView.findViewById(R.id.img_idol);
            i.k.b.d_2.a(found, "itemView.findViewById(R.id.img_idol)");
            this.thumbnail = (ImageView) found;

            found = itemView.findViewById(R.id.item_minute);
            i.k.b.d_2.a(found, "itemView.findViewById(R.id.item_minute)");
            this.container = (ConstraintLayout) found;
        }
    }
}
