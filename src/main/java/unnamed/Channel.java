package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

/**
 * A channel that elements are sent to and received from.
 */
public interface Channel {
    void cancel(CancellationException cause);

    Object receive(Continuation completion);

    Object send(Object element, Continuation completion);

    boolean close(Throwable cause);
}
