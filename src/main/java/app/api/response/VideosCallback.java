package app.api.response;

import app.model.VideosResponse;

/**
 * Results come from VideosSuccessHandler and VideosErrorHandler; errors always arrive as code 1.
 */
public interface VideosCallback {

    void onVideosLoaded(VideosResponse item);

    void onError(int code);

}
