/*
 * Presenter for group chat with a GroupCallback view. The socket listeners for group, user and
 * message events read its view field to deliver what they parse.
 */
package app.api.response;

import app.api.client.ApiClient;
import app.base.BasePresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class GroupChatPresenter extends BasePresenter<GroupCallback> {

    public GroupChatPresenter() {

        ApiClient.Companion.getContextService();
        Schedulers.io();
        AndroidSchedulers.mainThread();
    }

}
