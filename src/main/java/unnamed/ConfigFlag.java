package unnamed;

/**
 * A named setting with its default value.
 */
public final class ConfigFlag<T> {
    private final String name;
    private final T defaultValue;

    ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return defaultValue;
    }
}
