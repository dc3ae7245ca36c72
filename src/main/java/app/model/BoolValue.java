/*
 * Immutable wrapper around a boxed Boolean, whose value may be null.
 */
package app.model;

public final class BoolValue {

    public final Boolean value;

    public BoolValue(Boolean value) {
        this.value = value;
    }

}
