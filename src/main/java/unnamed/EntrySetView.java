/*
 * Presents an EntrySetBacking as a set of map entries. Size, emptiness, clearing, iteration and
 * the two entry checks g and i are handed to the backing. Adding entries is always refused with
 * UnsupportedOperationException. The bulk removals first call the backing's o and then use the
 * inherited AbstractEntrySet logic.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractEntrySet {
    private final EntrySetBacking backing;

    public EntrySetView(EntrySetBacking backing) {
        super();
        // A null backing fails here at construction rather than on first use.
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public int b() {
        // b reports the backing's size, so the view never counts entries itself.
        return this.backing.size();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.backing.r(elements);
    }

    @Override
    public boolean g(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.s(element);
    }

    @Override
    public boolean i(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.N(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return backing.x();
    }

    @Override
    public boolean addAll(Collection elements) {
        // The null check still runs first, so a null argument fails there and any other collection
        // reaches the UnsupportedOperationException.
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    public boolean add(Map.Entry<Object, Object> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object obj) {
        // Routes the untyped add to the typed overload; an argument that is not a Map.Entry fails
        // the cast with ClassCastException first.
        return add((Map.Entry<Object, Object>) obj);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The backing's o is called before the inherited removal runs, so it happens even when no
        // element matches.
        backing.o();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.o();
        return super.retainAll(elements);
    }
}
