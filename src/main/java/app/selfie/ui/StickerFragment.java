/*
 * Shows a four-column grid of stickers loaded from the "selfie" set and reports the user's choices
 * over the default EventBus. onCreateView wires up the list, the spinner, the close button and an
 * adapter built over the stickers list. onViewCreated starts an AssetStickerLoader, and its
 * StickerLoadCallback fills that same list, hides the spinner and refreshes the adapter. A sticker
 * tap posts a MediaContent holding the picked style, and the close button posts
 * MediaContent(true); SelfieCameraFragment subscribes to these events.
 */
package app.selfie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalin.f.fake.messenger.blackpink.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import app.adapter.StickerAdapter;
import app.sticker.asset.AssetStickerLoader;
import app.model.MediaContent;
import app.model.StyleSettings;

public final class StickerFragment extends app.selfie.ui.MessageFragment implements StickerAdapter.StickerClickListener, View.OnClickListener {
    public ProgressBar progressBar;
    public RecyclerView stickerList;
    public StickerAdapter adapter;
    /**
     * Created in onCreateView before the adapter and the loader use it; StickerLoadCallback
     * appends the loaded entries to this list.
     */
    public ArrayList<StyleSettings> stickers;
    public ImageView closeButton;

    @Override
    public void setupViews() {
    }


    public StickerFragment() {
        super();
    }

    public static final StickerFragment Companion = null;
    public static final String TAG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        stickerList = (RecyclerView) view.findViewById(R.id.recyclerviewSticker);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBarSticker);
        ImageView close = (ImageView) view.findViewById(R.id.imageViewCloseSticker);
        closeButton = close;
        if (close != null) {
            close.setOnClickListener(this);
        }
        ProgressBar progress = this.progressBar;
        if (progress != null) {
            // Stays visible until StickerLoadCallback hides it once the images have loaded.
            progress.setVisibility(View.VISIBLE);
        }
        stickers = new ArrayList<>();
        RecyclerView list = stickerList;
        if (list != null) {
            list.setHasFixedSize(false);
        }
        RecyclerView list1 = stickerList;
        if (list1 != null) {
            list1.setNestedScrollingEnabled(false);
        }
        RecyclerView list2 = stickerList;
        if (list2 != null) {
            // Four stickers per row.
            list2.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        }
        // Passing this as the listener routes sticker taps to onStickerSelected.
        StickerAdapter stickerAdapter = adapter = new StickerAdapter(getActivity(), stickers, this);
        RecyclerView list3 = stickerList;
        if (list3 != null) {
            list3.setAdapter(stickerAdapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<StyleSettings> list = stickers;
        list.clear();
        FragmentActivity activity = getActivity();
        StickerLoadCallback callback = new StickerLoadCallback(this);
        // The loaded stickers reach the fragment only through StickerLoadCallback.onImagesLoaded.
        new AssetStickerLoader(activity, callback).execute(new String[]{"selfie"});
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStickerSelected(int position, StyleSettings style) {
        // The position is not used. Position 0 is the empty StyleSettings that the callback puts
        // at the top, so picking it posts an empty style.
        EventBus.getDefault().post(new MediaContent(style));
    }

    @Override
    public void onClick(View v) {
        // The close button is the only view given this listener, so any click here means close.
        EventBus.getDefault().post(new MediaContent(true));
    }

    static {
        TAG = StickerFragment.class.getSimpleName();
    }
}
