package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * A map from each key to a list of values.
 */

interface ListMultimap<K, V> {
    boolean put(K key, V value);

    Map<K, Collection<V>> asMap();
}
