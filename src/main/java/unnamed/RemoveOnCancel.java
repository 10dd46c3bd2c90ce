/*
 * Cancel handler that unlinks its node when invoked. The Object overload lets it be called as a
 * one-argument function: it casts the cause and returns Unit.
 */
package unnamed;

import kotlin.Unit;

final class RemoveOnCancel extends CancelHandler {
    private final LinkedNode node;

    public RemoveOnCancel(LinkedNode node) {
        this.node = node;
    }

    @Override
    public void invoke(Throwable cause) {
        node.remove();
    }

    @Override
    public Object invoke(Object cause) {
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "RemoveOnCancel[" + node + "]";
    }
}
