package app.model;

import java.io.Serializable;

/**
 * Serializable, so every stored field must stay serializable; avatar is boxed and may be null.
 */
public final class ChatAttachment implements Serializable {

    public Integer avatar;
    public String title;
    public String subtitle;

    /**
     * @param drawable Ignored parameter
     */

    public ChatAttachment(Integer avatar, String title, String subtitle, String drawable) {

        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;

    }

}
