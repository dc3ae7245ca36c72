/*
 * Error consumer for VideosPresenter requests: it reports code 1 to the view if one is attached
 * and clears the disposable either way.
 */
package app.api.response;

import io.reactivex.functions.Consumer;

public final class VideosErrorHandler implements Consumer
{
    public final VideosPresenter presenter;

    @Override
    public void accept(Object o) {

        // The throwable is cast but not read, so the view never learns what failed.
        Throwable throwable = (Throwable)o;

        VideosCallback callback = presenter.view;

        if(callback != null)
        {
            callback.onError(1);
        }

        presenter.disposable = null;
    }

    public VideosErrorHandler(VideosPresenter presenter)
    {
        this.presenter = presenter;
    }
}
