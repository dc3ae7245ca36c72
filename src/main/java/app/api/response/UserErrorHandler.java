/*
 * Error consumer for UserPresenter requests: it reports any failure to the attached ImagesCallback
 * and then clears the presenter's disposable.
 */
package app.api.response;

import io.reactivex.functions.Consumer;

public final class UserErrorHandler<T> implements Consumer
{
    public final UserPresenter presenter;

    @Override
    public void accept(Object o) {

        // The cast throwable is not read, so no detail of the failure reaches the view.
        Throwable throwable = (Throwable)o;
        ImagesCallback callback = presenter.view;

        if(callback == null)
        {
            throw(null);
        } else
        {
            callback.onError(1);
            presenter.disposable = null;
        }
    }

    public UserErrorHandler(UserPresenter presenter)
    {
        this.presenter = presenter;
    }
}
