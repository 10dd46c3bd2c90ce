/*
 * Holds a string constant and renders it in double quotes.
 */
package unnamed;

/**
 * A string constant.
 */
public final class StringValue {
    private final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A char plus a String concatenates, so abc prints as "abc" and null prints as "null".
        return '"' + value + '"';
    }
}
