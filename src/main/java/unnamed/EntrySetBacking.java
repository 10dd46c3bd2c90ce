package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * The map behind an entry set view.
 */
public interface EntrySetBacking {
    int size();

    void clear();

    boolean isEmpty();

    /** Whether every entry of the collection is in the map. */
    boolean r(Collection entries);

    /** Whether the entry is in the map. */
    boolean s(Map.Entry entry);

    /** Removes the entry; whether it was there. */
    boolean N(Map.Entry entry);

    /** Iterator over the entries. */
    Iterator x();

    /** Throws when the map is read-only. */
    void o();
}
