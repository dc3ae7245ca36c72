/*
 * Receives a StickerFragment's loaded stickers and applies them to that fragment's list, spinner,
 * grid and adapter. The start and progress notifications do nothing.
 */
package app.selfie.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.sticker.asset.StickerLoadListener;
import app.model.StyleSettings;

public final class StickerLoadCallback implements StickerLoadListener {
    /**
     * Only this fragment's public fields are read, and each one is null-checked before use.
     */
    public final app.selfie.ui.StickerFragment fragment;

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onImagesLoaded(ArrayList<StyleSettings> listImage) {
        ArrayList<StyleSettings> stickers = fragment.stickers;
        if (stickers != null) {
            stickers.addAll(listImage);
        }
        // an empty entry goes at the top of the list
        ArrayList<StyleSettings> stickersWithHead = fragment.stickers;
        if (stickersWithHead != null) {
            // The empty entry is added after the loaded ones, so it shifts each of them down by
            // one: with 12 loaded stickers the list holds 13, and sticker i sits at position i +
            // 1.
            stickersWithHead.add(0, new StyleSettings());
        }
        ProgressBar progressBar = fragment.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        ViewGroup stickerList = fragment.stickerList;
        if (stickerList != null) {
            stickerList.setVisibility(View.VISIBLE);
        }
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            // Called after both list changes, so the grid redraws once with the top entry already
            // in place.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadProgress(int progress) {
    }

    public StickerLoadCallback(app.selfie.ui.StickerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
