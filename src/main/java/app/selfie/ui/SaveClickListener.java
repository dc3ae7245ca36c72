package app.selfie.ui;

/**
 * Saves the fragment's current result image without sharing. It then disables the button so
 * later taps do nothing.
 */
public final class SaveClickListener implements android.view.View.OnClickListener {
    public final app.selfie.ui.ResultPictureFragment fragment;
    public final android.widget.ImageView button;

    @Override
    public final void onClick(android.view.View v) {
        app.selfie.ui.ResultPictureFragment resultFragment = this.fragment;
        resultFragment.saveAndShare(resultFragment.bitmap, false);
        button.setEnabled(false);
    }

    public SaveClickListener(app.selfie.ui.ResultPictureFragment fragment, android.widget.ImageView view) {
        super();
        this.fragment = fragment;
        this.button = view;
    }
}
