/*
 * Read-only list view over an IndexedList. size, getItem and get read through to the delegate,
 * while replaceAll throws and the mutators inherited from AbstractList throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableRandomAccessList extends AbstractList implements RandomAccess, IndexedList {

    final IndexedList delegate;

    public UnmodifiableRandomAccessList(IndexedList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getItem(int i) {
        return this.delegate.getItem(i);
    }

    @Override
    public final IndexedList asUnmodifiable() {
        // The list is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final List getDelegateList() {
        return this.delegate.getDelegateList();
    }

    @Override
    public final Object get(int i) {
        // The delegate must also be a RandomAccessList; otherwise this cast throws
        // ClassCastException.
        return ((RandomAccessList) this.delegate).get(i);
    }

    @Override
    public final Iterator iterator() {
        return new ListStringIterator(this);
    }

    @Override
    public final void replaceAll(ListOperator listOperator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new UnmodifiableListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
