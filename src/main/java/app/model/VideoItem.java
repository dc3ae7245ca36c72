/*
 * Serializable model of a video's two links, read by Gson from link_video and link_video_new.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class VideoItem implements Serializable {

    @SerializedName("link_video")
    public String linkVideo;

    @SerializedName("link_video_new")
    public String linkVideoNew;

}
