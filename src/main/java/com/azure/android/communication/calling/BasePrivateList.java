/*
 * Adapts an indexed store, reached only through four abstract hooks that count, read, write and
 * remove by index, to the java.util.List interface. Every List method here is built from those
 * hooks. Writing at index InternalGetCount() must append, and removing must lower the count, or
 * add and clear misbehave. Searches call equals on the argument, and the iterator reads the live
 * size on each step. List iterators, sublists and iterator removal throw
 * UnsupportedOperationException.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

abstract class BasePrivateList<T> implements List<T> {
    abstract int InternalGetCount();

    abstract T InternalGetItem(int i);

    abstract void InternalRemoveItem(int i);

    abstract void InternalSetItem(int i, T t);

    BasePrivateList() {
    }

    @Override // java.util.List, java.util.Collection
    public boolean add(T e) {
        // Appends by writing one past the last index, so InternalSetItem must grow the store when
        // i equals the count.
        InternalSetItem(InternalGetCount(), e);
        return true;
    }

    @Override // java.util.List
    public void add(int i, T e) {
        // Shifts items up from the end so that none is overwritten before it is copied; for size 3
        // and i 1, index 3 gets item 2, index 2 gets item 1, then index 1 gets e.
        for (int j = InternalGetCount(); j > i; j--) {
            InternalSetItem(j, InternalGetItem(j - 1));
        }
        InternalSetItem(i, e);
    }

    @Override // java.util.List, java.util.Collection
    public boolean addAll(Collection<? extends T> c) {
        for (T item : c) {
            add(item);
        }
        return true;
    }

    @Override // java.util.List
    public boolean addAll(int i, Collection<? extends T> collection) {
        for (T item : collection) {
            add(i, item);
            // Each item goes right after the one before it, so the collection keeps its order; for
            // i 2 and items a, b, they land at indexes 2 and 3.
            i++;
        }
        return true;
    }

    @Override // java.util.List, java.util.Collection
    public void clear() {
        // Always removes the head and re-reads the count, so the loop ends only if
        // InternalRemoveItem lowers the count.
        while (InternalGetCount() > 0) {
            InternalRemoveItem(0);
        }
    }

    @Override // java.util.List, java.util.Collection
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override // java.util.List, java.util.Collection
    public boolean containsAll(Collection<?> c) {
        for (Object item : c) {
            if (!contains(item)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.List
    public T get(int i) {
        return InternalGetItem(i);
    }

    @Override // java.util.List
    public int indexOf(Object o) {
        int count = InternalGetCount();
        for (int i = 0; i < count; i++) {
            // Calls equals on the argument, not on the stored item, and returns the first matching
            // index.
            if (o.equals(InternalGetItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override // java.util.List
    public int lastIndexOf(Object o) {
        // Scans from the end, so the highest matching index is returned.
        for (int i = InternalGetCount() - 1; i >= 0; i--) {
            if (o.equals(InternalGetItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator<T> listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ListIterator<T> listIterator(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public T remove(int i) {
        // Reads the item before removal, because afterwards the index no longer refers to it.
        T t = get(i);
        InternalRemoveItem(i);
        return t;
    }

    @Override // java.util.List, java.util.Collection
    public boolean remove(Object o) {
        // Only the first equal item is removed.
        int indexOf = indexOf(o);
        if (indexOf < 0) {
            return false;
        }
        InternalRemoveItem(indexOf);
        return true;
    }

    @Override // java.util.List, java.util.Collection
    public boolean removeAll(Collection<?> c) {
        boolean z = false;
        for (Object item : c) {
            // Each match is removed in turn. The result is true if any removal happened.
            while (remove(item)) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.List, java.util.Collection
    public boolean retainAll(Collection<?> c) {
        // Collects every item absent from c, then removeAll deletes all copies of each; the result
        // is true if anything was removed.
        ArrayList arrayList = new ArrayList();
        for (T item : this) {
            if (!c.contains(item)) {
                arrayList.add(item);
            }
        }
        return removeAll(arrayList);
    }

    @Override // java.util.List
    public T set(int i, T e) {
        T t = get(i);
        InternalSetItem(i, e);
        return t;
    }

    @Override // java.util.List, java.util.Collection
    public int size() {
        return InternalGetCount();
    }

    @Override // java.util.List
    public List<T> subList(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, java.util.Collection
    public Object[] toArray() {
        Object[] objArr = new Object[size()];
        for (int i = 0; i < size(); i++) {
            objArr[i] = get(i);
        }
        return objArr;
    }

    @Override // java.util.List, java.util.Collection
    public <T> T[] toArray(T[] tArr) {
        int size = size();
        // Reuses the caller's array when it is large enough, otherwise a copy of length size; for
        // size 2 and a length-5 array, indexes 0 and 1 are filled and index 2 is set to null as an
        // end marker.
        T[] arr = tArr.length >= size ? tArr : Arrays.copyOf(tArr, size);
        for (int i = 0; i < size; i++) {
            arr[i] = (T) get(i);
        }
        if (arr.length > size) {
            arr[size] = null;
        }
        return arr;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int currIndex = 0;

            @Override // java.util.Iterator
            public boolean hasNext() {
                // Compares with the live size, so items added or removed during iteration change
                // what is visited; no concurrent-modification check is made.
                return this.currIndex < BasePrivateList.this.size();
            }

            @Override // java.util.Iterator
            public T next() {
                BasePrivateList basePrivateList = BasePrivateList.this;
                int i = this.currIndex;
                this.currIndex = i + 1;
                // Returns the item at the current index and then advances past it.
                return (T) basePrivateList.get(i);
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("remove");
            }
        };
    }
}
