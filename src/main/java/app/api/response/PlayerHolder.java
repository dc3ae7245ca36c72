/*
 * Holds the context, the ExoPlayer and the controller that PlayerStateListener reports to; the
 * constructor sets only the controller.
 */
package app.api.response;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerHolder {

    public Context context;
    public ExoPlayer player;
    public PlaybackController controller;

    public PlayerHolder(PlaybackController controller) {
        super();
        this.controller = controller;
    }

}
