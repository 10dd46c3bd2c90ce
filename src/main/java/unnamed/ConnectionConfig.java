package unnamed;

/**
 * Settings of a connection.
 */
public interface ConnectionConfig {
}
