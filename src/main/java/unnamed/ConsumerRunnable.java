/*
 * Defers an event to a handler. run() reads the holder's value field at run time, not at
 * construction, and passes it to owner.handle.
 */
package unnamed;

final class ConsumerRunnable implements Runnable {

    private final EventHandler owner;
    private final EventHolder event;

    ConsumerRunnable(EventHandler owner, EventHolder event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        owner.handle(event.value);
    }
}
