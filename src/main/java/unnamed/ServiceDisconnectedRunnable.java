/*
 * Reports a disconnected service by calling fail on the held ServiceConnector with a fixed code
 * and message.
 */
package unnamed;

final class ServiceDisconnectedRunnable implements Runnable {
    private final ServiceConnector callback;

    ServiceDisconnectedRunnable(ServiceConnector callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fail(2, "Service disconnected");
    }
}
