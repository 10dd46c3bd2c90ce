/*
 * Configurable builder whose two methods both return a ConfigBuilder, which allows chained calls.
 */
package unnamed;

public interface ConfigBuilder extends Configurable {
    ConfigBuilder setDefaults();

    ConfigBuilder withOption(ConfigOption option);
}
