package unnamed;

import java.util.Iterator;

public abstract class IterableCollector
{
    public abstract Object collectIterator(final Iterator p0, final SuspendContinuation p1);
    
    public abstract Object emit(final Object p0, final SuspendContinuation p1);
    
    /**
     * Passes the suspended marker through so the caller suspends. Any other result of
     * collectIterator is replaced by VoidResult.INSTANCE.
     */
    public final Object collect(final ElementSequence sequence, final SuspendContinuation continuation) {
        final Object collectIterator = this.collectIterator(sequence.iterator(), continuation);
        if (collectIterator == CoroutineMarkers.getSuspendedMarker()) {
            return collectIterator;
        }
        return VoidResult.INSTANCE;
    }
}
