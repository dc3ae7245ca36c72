package app.sticker.asset;

import java.util.ArrayList;

import app.model.StyleSettings;

/**
 * Hears from AssetStickerLoader: the load starting, its progress and the finished sticker list.
 */
public interface StickerLoadListener {
    void onLoadStarted();

    void onImagesLoaded(ArrayList<StyleSettings> listImage);

    void onLoadProgress(int progress);
}
