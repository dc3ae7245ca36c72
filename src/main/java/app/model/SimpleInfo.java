/*
 * Serializable pair of strings with no constructor of its own, so both start as null.
 */
package app.model;

import java.io.Serializable;

public class SimpleInfo implements Serializable {

    public String first;
    public String second;

}
