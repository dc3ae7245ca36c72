/*
 * Receives group chat results: a group, a user, one message, a message list, or an integer error
 * code.
 */
package app.api.response;

import app.model.ChatGroup;
import app.model.MessageItem;
import app.model.UserItem;
import java.util.ArrayList;

public interface GroupCallback {

    void onGroupLoaded(ChatGroup group);

    void onUserLoaded(UserItem user);

    void onMessageLoaded(MessageItem message);

    void onMessagesLoaded(ArrayList<MessageItem> messages);

    void onError(int code);

}
