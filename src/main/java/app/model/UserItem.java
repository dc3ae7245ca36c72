/*
 * Gson model of a user as the server sends it, with profile fields, rank, score and token. gender
 * is boxed and stays null when its key is missing, while rank is a primitive int and becomes 0.
 * score arrives as a string, and national and national_code fill nationality and nationalCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class UserItem {

    @SerializedName("_id")
    public String userId;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    @SerializedName("color")
    public String color;

    @SerializedName("gender")
    public Integer gender;

    @SerializedName("social_id")
    public String socialId;

    @SerializedName("national")
    public String nationality;

    @SerializedName("national_code")
    public String nationalCode;

    @SerializedName("photoprofile")
    public String photoUrl;

    @SerializedName("rank")
    public int rank;

    @SerializedName("score")
    public String score;

    @SerializedName("token")
    public String token;

    @SerializedName("created_at")
    public String createdAt;

}
