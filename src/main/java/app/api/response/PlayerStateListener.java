/*
 * ExoPlayer event listener that turns player changes into commands on the holder's
 * PlaybackController. Buffering calls play, ready calls stop, and a player error calls pause. It
 * reads holder.controller afresh on every event, so assigning a new controller to the holder
 * redirects all later events. The other Player.EventListener callbacks have empty bodies.
 */
package app.api.response;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public final class PlayerStateListener implements Player.EventListener {

    public final PlayerHolder holder;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only playbackState picks the call and playWhenReady is not read. For example, a change
        // to STATE_BUFFERING with playWhenReady false still calls play.
        switch (playbackState) {

            // Any other state, such as idle or ended, matches no case and is ignored.
            case Player.STATE_BUFFERING:
                PlaybackController playController = holder.controller;

                if (playController == null) {
                    throw(null);
                }
                playController.play();

                break;

            // Through PlaybackPresenter, reaching the ready state ends up as onStopped on the
            // view.
            case Player.STATE_READY:
                PlaybackController stopController = holder.controller;

                if (stopController == null) {
                    throw(null);
                }
                stopController.stop();
                break;
        }
    }

    /**
     * The error object is not inspected; every player error becomes one pause call and so onPaused
     * on the view.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        PlaybackController controller = holder.controller;
        if (controller == null) {
            throw(null);
        }
        controller.pause();
    }

    /**
     * Repeat, loading, track, seek, parameter, timeline, shuffle and position changes all fall
     * into these empty callbacks and change nothing.
     */
    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    public PlayerStateListener(PlayerHolder holder) {
        this.holder = holder;
    }

}
