package app.api.response;

import android.content.Context;

/**
 * The controller is set at construction; context and player stay null until assigned.
 */
public final class PlayerHolder {

    public Context context;
    public e.e.b.a.i_2 player;
    public PlaybackController controller;

    public PlayerHolder(PlaybackController controller) {
        super();
        this.controller = controller;
    }

}
