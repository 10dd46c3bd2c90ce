/*
 * Wraps a list iterator over the given list's delegate, starting at the given index. Every read
 * and position call goes to that iterator. Remove, set and add always throw
 * UnsupportedOperationException, so a caller can walk the list both ways but never change it
 * through this iterator.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A list iterator over a read-only list: it refuses changes.
 */

final class UnmodifiableListIterator implements ListIterator {
    private final ListIterator iterator;

    /**
     * The index goes unchanged to the delegate's listIterator, so the positions reported later
     * count from the delegate's start.
     */
    UnmodifiableListIterator(UnmodifiableRandomAccessList list, int index) {
        this.iterator = list.delegate.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
