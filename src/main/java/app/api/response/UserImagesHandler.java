/*
 * Success consumer for an image request made through UserPresenter: it forwards only the
 * response's images list to onImagesLoaded, dropping status and message, then clears the
 * presenter's disposable.
 */
package app.api.response;

import app.model.ImagesResponse;
import io.reactivex.functions.Consumer;

public final class UserImagesHandler<T> implements Consumer
{
    public final UserPresenter presenter;

    @Override
    public void accept(Object o) {

        ImagesResponse response = (ImagesResponse)o;

        ImagesCallback callback = presenter.view;

        if(callback == null)
        {
            throw(null);
        } else
        {
            // The list is passed as is; it is null when the JSON has no images key.
            callback.onImagesLoaded(response.images);
            presenter.disposable = null;
        }
    }

    public UserImagesHandler(UserPresenter presenter)
    {
        this.presenter = presenter;
    }
}
