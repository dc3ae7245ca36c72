/*
 * Success consumer for VideosPresenter requests: it passes the whole VideosResponse to
 * onVideosLoaded when a view is attached, then clears the presenter's disposable either way.
 */
package app.api.response;

import app.model.VideosResponse;
import io.reactivex.functions.Consumer;

public final class VideosSuccessHandler implements Consumer
{
    public final VideosPresenter presenter;

    @Override
    public void accept(Object o) {
        VideosResponse response = (VideosResponse)o;

        VideosCallback callback = presenter.view;

        if(callback != null)
        {
            callback.onVideosLoaded(response);
        }

        // Runs even with no view attached, so in that case the result is dropped quietly.
        presenter.disposable = null;
    }

    public VideosSuccessHandler(VideosPresenter presenter)
    {
        this.presenter = presenter;
    }
}
