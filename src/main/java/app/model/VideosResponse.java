/*
 * Gson wrapper for a video list request, passed whole to VideosCallback.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class VideosResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("videos")
    public ArrayList<VideoItem> videos;

}
