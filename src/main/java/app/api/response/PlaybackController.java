package app.api.response;

/**
 * Commands the player listener sends to PlaybackPresenter: play, pause and stop.
 */
public interface PlaybackController {

    void play();

    void pause();

    void stop();

}
