/*
 * Interface for a store of typed configuration entries addressed by ConfigKey. Each key carries a
 * name, type and default value; each entry has a ConfigPolicy, and named filters apply over keys.
 */
package unnamed;

import java.util.Set;

public interface ConfigStore {

    Object get(ConfigKey key, Object obj);

    Object write(ConfigKey key, ConfigPolicy policy);

    Set keys();

    Object read(ConfigKey key);

    boolean contains(ConfigKey key);

    Set subKeys(ConfigKey key);

    ConfigPolicy policy(ConfigKey key);

    void addFilter(String str, ConfigFilter filter);

    enum ConfigPolicy {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    abstract class ConfigKey {

        ConfigKey() {
        }

        public static ConfigKey of(String str, Class cls) {
            // Same as the three-argument form with a null default value.
            return of(str, cls, null);
        }

        public static ConfigKey of(String str, Class cls, Object obj) {
            return new SimpleConfigKey(str, cls, obj);
        }

        public abstract String getName();

        public abstract Object getDefaultValue();

        public abstract Class getType();
    }

    interface ConfigFilter {

        boolean accept(ConfigKey key);
    }
}
