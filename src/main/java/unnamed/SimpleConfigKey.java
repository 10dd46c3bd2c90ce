/*
 * Holds a configuration key's name, type and default value exactly as passed in and returns each
 * unchanged from the ConfigStore.ConfigKey getters.
 */
package unnamed;

/**
 * A configuration key: name, type and default value.
 */
final class SimpleConfigKey extends ConfigStore.ConfigKey {
    private final String name;
    private final Class type;
    private final Object defaultValue;

    /**
     * No argument is checked, so a null name, type or default is stored and returned as given.
     */
    SimpleConfigKey(String name, Class type, Object defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Class getType() {
        return type;
    }
}
