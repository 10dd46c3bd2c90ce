package unnamed;

/**
 * Makes a value from its text.
 */
public final class ValueFactory {
    private ValueFactory() {
    }

    public static Object create(String value) {
        return value;
    }
}
