/*
 * Gson wrapper for a member request: status, message, and the member as a UserItem.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class MemberResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("member")
    public UserItem member;

    @SerializedName("message")
    public String message;

}
