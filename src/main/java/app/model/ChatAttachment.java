package app.model;

import java.io.Serializable;

/**
 * Serializable, so every stored field must stay serializable; count is boxed and may be null.
 */
public final class ChatAttachment implements Serializable {

    public Integer count;
    public String title;
    public String subtitle;

    /**
     * @param drawable Ignored parameter
     */

    public ChatAttachment(Integer count, String title, String subtitle, String drawable) {

        this.count = count;
        this.title = title;
        this.subtitle = subtitle;

    }

}
