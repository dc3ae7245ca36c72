/*
 * Success consumer for a member request made through UserPresenter: it takes the member out of the
 * MemberResponse and gives it to ImagesCallback.onUserLoaded, then clears the presenter's
 * disposable.
 */
package app.api.response;

import app.model.MemberResponse;
import io.reactivex.functions.Consumer;

public final class MemberResponseHandler<T> implements Consumer
{
    public final UserPresenter presenter;

    @Override
    public void accept(Object o) {

        MemberResponse response = (MemberResponse)o;

        ImagesCallback callback = presenter.view;

        if(callback == null)
        {
            throw(null);
        } else
        {
            // response.member is passed as is, so it is null when the JSON has no member key.
            callback.onUserLoaded(response.member);
            presenter.disposable = null;
        }
    }

    public MemberResponseHandler(UserPresenter presenter)
    {
        this.presenter = presenter;
    }
}
