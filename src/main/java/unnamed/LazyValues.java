package unnamed;

/**
 * Reads a lazy value as a delegated property.
 */
public final class LazyValues {
    private LazyValues() {
    }

    public static Object getValue(LazyValue value, Object thisRef, KPropertyArray property) {
        return value.invoke();
    }
}
