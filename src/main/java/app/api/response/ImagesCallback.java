package app.api.response;

import app.model.ImageItem;
import app.model.UserItem;
import java.util.ArrayList;

public interface ImagesCallback {

    /**
     * Results come from UserPresenter's handlers; errors always arrive as code 1.
     */
    void onImagesLoaded(ArrayList<ImageItem> images);

    void onUserLoaded(UserItem user);

    void onError(int code);

}
