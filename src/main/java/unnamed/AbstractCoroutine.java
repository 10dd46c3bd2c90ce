/*
 * Tracks a coroutine's cancellation by the first cause given to cancelInternal, while subclasses
 * decide how cancel and cancelWithException reach it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A coroutine's job in its parent context.
 */
public abstract class AbstractCoroutine {
    private final CoroutineContext parentContext;
    private volatile Throwable cancelCause;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        this.parentContext = parentContext;
    }

    public abstract void cancelWithException(Throwable cause);

    public abstract void cancel(CancellationException cause);

    public final boolean isCancelled() {
        return cancelCause != null;
    }

    /**
     * Keeps only the first cause: a second call returns false and leaves it, and isCancelled stays
     * true.
     */
    public final boolean cancelInternal(Throwable cause) {
        if (cancelCause != null) return false;
        cancelCause = cause;
        return true;
    }
}
