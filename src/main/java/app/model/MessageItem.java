/*
 * Gson model of one chat message tied to a group by id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class MessageItem {

    @SerializedName("_id")
    public String id;

    @SerializedName("id_group")
    public String groupId;

    public MessageType messageType;

    /**
     * The user_id key is read as a whole UserItem, so Gson expects a JSON object there, not a
     * plain id string.
     */
    @SerializedName("user_id")
    public UserItem user;

    @SerializedName("content_message")
    public String content;

    @SerializedName("created_at")
    public String createdAt;

}
