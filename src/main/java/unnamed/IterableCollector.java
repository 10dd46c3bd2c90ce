package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.Sequence;
import java.util.Iterator;

public abstract class IterableCollector
{
    public abstract Object collectIterator(final Iterator p0, final Continuation p1);
    
    public abstract Object emit(final Object p0, final Continuation p1);
    
    /**
     * Passes the suspended marker through so the caller suspends. Any other result of
     * collectIterator is replaced by Unit.INSTANCE.
     */
    public final Object collect(final Sequence sequence, final Continuation continuation) {
        final Object collectIterator = this.collectIterator(sequence.iterator(), continuation);
        if (collectIterator == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectIterator;
        }
        return Unit.INSTANCE;
    }
}
