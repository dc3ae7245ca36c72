/*
 * Gson model of one stored image, with its id, type, URL and creation time all as strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class ImageItem {

    @SerializedName("_id")
    public String imageId;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("created_at")
    public String createdAt;

}
