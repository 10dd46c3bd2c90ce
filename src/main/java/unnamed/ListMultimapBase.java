/*
 * List-flavoured base for a map-backed multimap: u exposes a value collection as an unmodifiable
 * list, and v passes the key and its collection, as a List, to w with null as the third argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

abstract class ListMultimapBase<K extends Object , V extends Object> extends AbstractMapBasedMultimap<K, V> implements ListMultimap<K, V> {
    protected ListMultimapBase(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public boolean put(K key, V value) {
        return super.put(key, value);
    }

    @Override
    Collection<V> u(Collection<V> collection) {
        // The raw cast requires every value collection to be a List; any other collection type
        // fails here with ClassCastException.
        return Collections.unmodifiableList((List)collection);
    }

    @Override
    Collection<V> v(K key, Collection<V> collection) {
        return w(key, (List)collection, null);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return super.asMap();
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object);
    }

}
