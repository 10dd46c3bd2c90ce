/*
 * A cancellation that carries the cancelled coroutine, kept out of serialization as transient; a
 * cause is attached only when one is given.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job was cancelled; names the job.
 */
public final class JobCancellationException extends CancellationException {
    public final transient AbstractCoroutine job;

    public JobCancellationException(String message, Throwable cause, AbstractCoroutine job) {
        super(message);
        this.job = job;
        if (cause != null) initCause(cause);
    }
}
