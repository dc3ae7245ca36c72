/*
 * Bridges player events to the view. The presenter builds a PlayerHolder with itself as
 * controller. PlayerStateListener calls play, pause and stop through that holder, and the
 * presenter forwards them to the attached PlaybackListener as onPlaying, onPaused and onStopped.
 */
package app.api.response;

import app.base.BasePresenter;

public final class PlaybackPresenter extends BasePresenter<PlaybackListener> implements
        PlaybackController {

    /**
     * Final, so one holder, and with it one controller link, serves the presenter for its whole
     * life.
     */
    public final PlayerHolder playerHolder;

    @Override
    public void play() {

        // play, pause and stop do nothing when no view is attached.
        PlaybackListener playbackListener = view;

        if (playbackListener != null) {
            playbackListener.onPlaying();
        }

    }

    @Override
    public void pause() {

        PlaybackListener playbackListener = view;

        if (playbackListener != null) {
            playbackListener.onPaused();
        }

    }

    @Override
    public void stop() {

        PlaybackListener playbackListener = view;

        if (playbackListener != null) {
            playbackListener.onStopped();
        }

    }

    public PlaybackPresenter() {

        playerHolder = new PlayerHolder(this);
    }

}
