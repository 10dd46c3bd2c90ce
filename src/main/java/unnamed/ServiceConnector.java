package unnamed;

/**
 * Connection to a messenger service: its proxy and state (2 = connected).
 */
public abstract class ServiceConnector {
    ServiceProxy service;
    int state;

    abstract void onConnected();

    abstract void fail(int code, String message);
}
