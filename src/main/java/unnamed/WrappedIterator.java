/*
 * Forwards hasNext and next to the wrapped iterator; remove keeps Iterator's default, which throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Passes through to the wrapped iterator.
 */
public final class WrappedIterator implements Iterator {
    private final Iterator iterator;

    public WrappedIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
