/*
 * Mutable pair of strings, both set by the constructor.
 */
package app.model;

public final class KeyValue {

    public String first;
    public String second;

    public KeyValue(String first, String second) {

        this.first = first;
        this.second = second;

    }

}
