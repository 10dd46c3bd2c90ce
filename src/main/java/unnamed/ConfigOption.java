package unnamed;

/**
 * One option of a configuration.
 */
public interface ConfigOption {
}
