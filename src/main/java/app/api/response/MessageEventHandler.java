/*
 * Socket.IO listener for a single chat message: it parses args[0] as JSON and maps it with Gson to
 * a MessageItem, which goes to the presenter's view when one is attached.
 */
package app.api.response;

import app.model.MessageItem;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.socket.emitter.Emitter;

public final class MessageEventHandler implements Emitter.Listener {

    public final GroupChatPresenter presenter;

    @Override
    public final void call(Object... args) {

        JsonElement json = new JsonParser().parse(args[0].toString());

        // messageType has no SerializedName, so Gson fills it only from a JSON key named
        // messageType holding an exact constant name; otherwise it stays null.
        MessageItem data = new Gson().fromJson(json, MessageItem.class);

        GroupCallback view = presenter.view;

        if (view != null) {
            view.onMessageLoaded(data);
        }


    }

    public MessageEventHandler(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

}
