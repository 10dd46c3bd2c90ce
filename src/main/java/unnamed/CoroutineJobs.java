/*
 * Turns a failure into the CancellationException that a job is cancelled with, and names classes
 * for that exception's message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Helpers of coroutine jobs.
 */
public abstract class CoroutineJobs {
    public static CancellationException toCancellationException(AbstractCoroutine job, Throwable cause, String message, int mask, Object marker) {
        if (cause instanceof CancellationException) return (CancellationException) cause;
        // With no message, an IOException cause gives "IOException was cancelled", and a null
        // cause gives "null was cancelled".
        return new JobCancellationException(message == null ? getClassSimpleName(cause) + " was cancelled" : message, cause, job);
    }

    public static String getClassSimpleName(Object any) {
        return any == null ? "null" : any.getClass().getSimpleName();
    }
}
