/*
 * Success consumer for MemberPresenter requests: it passes the whole MemberResponse, with status
 * and message, to onMemberLoaded and then clears the presenter's disposable.
 */
package app.api.response;

import app.model.MemberResponse;
import io.reactivex.functions.Consumer;

public final class MemberSuccessHandler<T> implements Consumer
{
    public final MemberPresenter presenter;

    @Override
    public void accept(Object o) {

        MemberResponse response = (MemberResponse)o;

        MemberCallback callback = presenter.view;

        // An attached view is required here; with none, throw(null) raises a NullPointerException
        // and disposable stays set.
        if(callback == null)
        {
            throw(null);
        } else
        {
            callback.onMemberLoaded(response);
            presenter.disposable = null;
        }
    }

    public MemberSuccessHandler(MemberPresenter presenter)
    {
        this.presenter = presenter;
    }
}
