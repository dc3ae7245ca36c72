/*
 * Named integer range; the constructor boxes start and end and does not store its second argument.
 */
package app.model;

public final class RangeInfo {

    public Integer start;
    public Integer end;
    public String name;

    public RangeInfo(String name, String unused, int start, int end) {

        this.name = name;
        this.start = start;
        this.end = end;

    }
}
