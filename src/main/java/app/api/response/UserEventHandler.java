/*
 * Socket.IO listener for a user event: it parses args[0] as JSON and maps it with Gson to a
 * UserItem, which goes to GroupCallback.onUserLoaded when a view is attached.
 */
package app.api.response;

import app.model.UserItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.socket.emitter.Emitter;

public final class UserEventHandler implements Emitter.Listener {

    public final GroupChatPresenter presenter;


    @Override
    public final void call(Object... args) {

        JsonElement json = (new JsonParser()).parse(args[0].toString());

        // rank is a primitive int, so user JSON without a rank key yields 0, while gender stays
        // null.
        UserItem data =
                (new Gson()).fromJson(json, UserItem.class);

        GroupCallback view = presenter.view;

        if (view != null) {
            view.onUserLoaded(data);
        }

    }

    public UserEventHandler(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

}
