/*
 * Connects with a config and two strings, returning a listener for connection and progress events.
 */
package unnamed;

public interface ConnectorFactory {
    ConnectionListener connect(ConnectionConfig config, String first, String second);

    interface ConnectionListener {
        void onConnected();

        void onProgress(int progress, long now);
    }
}
