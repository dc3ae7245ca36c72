/*
 * Holds one of several content kinds. Each constructor sets a single one of them and leaves the
 * others null or false.
 */
package app.model;

public final class MediaContent {

    public Integer number;
    public BoolValue boolContent;
    public StyleSettings groupContent;
    public ImageItem imageContent;
    public boolean flag;

    public MediaContent(BoolValue boolContent) {
        this.boolContent = boolContent;
        number = 0;
    }

    public MediaContent(final StyleSettings groupContent) {
        this.groupContent = groupContent;
        number = 0;
    }

    public MediaContent(ImageItem imageContent) {
        this.imageContent = imageContent;
        number = 0;
    }

    /**
     * The only constructor that does not force number to 0, so a null argument leaves number null;
     * the others set it to 0.
     */
    public MediaContent(Integer number) {
        this.number = number;
    }

    public MediaContent(boolean flag) {
        this.flag = flag;
        number = 0;
    }
}
