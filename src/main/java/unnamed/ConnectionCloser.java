/*
 * Forwards closeConnection to the closeConnections method of the NetworkMonitor given at
 * construction; the constructor rejects a null monitor.
 */
package unnamed;

public final class ConnectionCloser {

    private final NetworkMonitor connectionRepository;

    public ConnectionCloser(NetworkMonitor connectionRepository) {
        Intrinsics.checkNotNullParameter(connectionRepository, "connectionRepository");
        this.connectionRepository = connectionRepository;
    }

    public final void closeConnection() {
        this.connectionRepository.closeConnections();
    }
}
