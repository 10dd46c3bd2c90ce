/*
 * Combines a coroutine job with a channel by forwarding send, receive and close to a wrapped
 * channel, and by tying the job's cancellation to that channel. A cancel call goes through cancel
 * to cancelWithException. That method turns the cause into a CancellationException, cancels the
 * wrapped channel first and then the job itself, so both get the same exception object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.concurrent.CancellationException;

/**
 * Coroutine that delegates its channel operations to a wrapped channel.
 */
public abstract class AbstractChannelJob extends AbstractCoroutine implements Channel {

    /**
     * Wrapped channel that every channel call is forwarded to; set once in the constructor.
     */
    private final Channel channel;

    public AbstractChannelJob(
            CoroutineContext parentContext,
            Channel channel,
            boolean initParentJob,
            boolean active
    ) {
        super(parentContext, initParentJob, active);
        this.channel = channel;
    }

    @Override
    public void cancelWithException(Throwable cause) {
        CancellationException exception = CoroutineJobs.toCancellationException(this, cause, null, 1, null);
        // The channel is cancelled before the job, and both receive the same exception instance.
        this.channel.cancel(exception);
        this.cancelInternal(exception);
    }

    protected final Channel getDelegate() {
        return this.channel;
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling an already cancelled job does nothing, so this path does not cancel the
        // channel a second time.
        if (this.isCancelled()) return;

        if (cause == null) {
            // A null cause is replaced with a default job cancellation exception that carries this
            // class's simple name and this job.
            cause = new JobCancellationException(CoroutineJobs.getClassSimpleName(this), null, this);
        }
        this.cancelWithException(cause);
    }

    @Override
    public Object receive(Continuation $completion) {
        Object receive = this.channel.receive($completion);
        CoroutineIntrinsics.checkCompletion();
        return receive;
    }

    @Override
    public Object send(Object element, Continuation $completion) {
        return this.channel.send(element, $completion);
    }

    @Override
    public boolean close(Throwable cause) {
        return this.channel.close(cause);
    }
}
