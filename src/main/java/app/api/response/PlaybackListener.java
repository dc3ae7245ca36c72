package app.api.response;

/**
 * View side of playback, receiving each command forwarded by PlaybackPresenter.
 */
public interface PlaybackListener {

    void onPlaying();

    void onPaused();

    void onStopped();

}
