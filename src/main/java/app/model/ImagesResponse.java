/*
 * Gson wrapper for an image request; UserImagesHandler passes only images on to the view.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public final class ImagesResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("images")
    public ArrayList<ImageItem> images;

}
