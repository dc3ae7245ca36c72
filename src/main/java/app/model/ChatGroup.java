/*
 * Gson model of a chat room with its messages and members, read from the server's JSON keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class ChatGroup {

   @SerializedName("_id")
    public String roomId;

   @SerializedName("name_room")
    public String roomName;

   @SerializedName("id_category")
    public String categoryId;

   @SerializedName("number_people")
    public Integer peopleCount;

   @SerializedName("messages")
    public ArrayList<MessageItem> messages;

   @SerializedName("member")
    public ArrayList<UserItem> members;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * Gson calls this no-argument constructor, so peopleCount is 0 rather than null when the JSON
     * has no number_people key.
     */
    public ChatGroup() {

        peopleCount = 0;

    }
}
