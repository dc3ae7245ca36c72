/*
 * Socket.IO listener that turns a group event into a ChatGroup and hands it to the presenter's
 * view if one is attached.
 */
package app.api.response;

import app.model.ChatGroup;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import io.socket.emitter.Emitter;
import java.util.Objects;

public final class GroupEventHandler implements Emitter.Listener {

    public final GroupChatPresenter presenter;

    /**
     * The check compares args[0] with a boxed Integer 202, so a Long or String 202 does not match
     * and the event is dropped.
     */
    @Override
    public final void call(Object... args) {

        // Only events whose first argument is 202 carry a group
        if (Objects.equals(args[0], 202)) {

            // args[1] is stringified before parsing, so any payload whose toString is valid JSON
            // works; keys missing from it leave fields at their defaults.
            JsonElement json = new JsonParser().parse(args[1].toString());
            ChatGroup data = new Gson().fromJson(json, ChatGroup.class);

            // Reading view once keeps the null check and the call on the same reference.
            GroupCallback view = presenter.view;

            if (view != null) {
                view.onGroupLoaded(data);
            }

        }

    }

    public GroupEventHandler(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

}
