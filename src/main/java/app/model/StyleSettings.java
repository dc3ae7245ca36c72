/*
 * Three string settings, each starting as "1", plus an icon Drawable that stays null until it is
 * set.
 */
package app.model;

import android.graphics.drawable.Drawable;

public final class StyleSettings {

    public String first;
    public String second;
    public String third;
    public Drawable icon;

    public StyleSettings() {

        first = "1";
        second = "1";
        third = "1";

    }

}
