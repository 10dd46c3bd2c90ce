package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A multimap kept as a map from each key to its collection of values.
 */

abstract class AbstractMapBasedMultimap<K, V> {
    private final Map<K, Collection<V>> map;

    protected AbstractMapBasedMultimap(Map<K, Collection<V>> map) {
        this.map = map;
    }

    public boolean put(K key, V value) {
        return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** The read-only view of a key's values. */
    abstract Collection<V> u(Collection<V> collection);

    /** The live view of a key's values. */
    abstract Collection<V> v(K key, Collection<V> collection);

    /** The live view of a key's list of values. */
    Collection<V> w(K key, List<V> list, Collection<V> ancestor) {
        return list;
    }

    public Map<K, Collection<V>> asMap() {
        return map;
    }
}
