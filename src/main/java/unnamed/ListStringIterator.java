/*
 * Walks the delegate list of an UnmodifiableRandomAccessList, casting each element to String so a
 * non-String element throws ClassCastException, and refuses remove with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

final class ListStringIterator implements Iterator {
    ListStringIterator(UnmodifiableRandomAccessList uarl) {
        this.uarl = uarl;
        this.iterator = uarl.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    final UnmodifiableRandomAccessList uarl;
    final Iterator iterator;
}
