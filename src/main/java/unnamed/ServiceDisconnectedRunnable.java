package unnamed;

/**
 * When run, it passes code 2 and a fixed message to the callback.
 */
final class ServiceDisconnectedRunnable implements Runnable {
    private final ob7 callback;

    ServiceDisconnectedRunnable(ob7 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.c(2, "Service disconnected");
    }
}
