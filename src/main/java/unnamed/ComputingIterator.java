package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose next element a computes; a calls b when there is none.
 */

abstract class ComputingIterator implements Iterator {
    private boolean ended;
    private boolean ready;
    private Object next;

    protected abstract Object a();

    /** Marks the end of the elements. */
    protected final Object b() {
        ended = true;
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (!ready && !ended) {
            next = a();
            ready = !ended;
        }
        return ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
