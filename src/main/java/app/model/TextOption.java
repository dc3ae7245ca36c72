/*
 * Text with enabled and visible flags, all three set together by the constructor.
 */
package app.model;

public final class TextOption {

    public boolean enabled;
    public String text;
    public boolean visible;

    public TextOption(boolean enabled, String text, boolean visible) {

        this.enabled = enabled;
        this.text = text;
        this.visible = visible;
    }
}
