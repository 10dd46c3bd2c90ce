/*
 * Keeps values under a size budget and drops the least recently used entries when over it. Each
 * value is charged getSize, and after every put the eldest entries are removed until the total
 * fits currentMaxSize, with each removal reported through onItemEvicted.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {

    private final Map map;
    private long size;
    private final long maxSize;
    private long currentMaxSize;

    public LruCache(long maxSize) {
        // Access order is on, so reads and writes move an entry to the end, and iteration starts
        // at the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
        this.currentMaxSize = maxSize;
    }

    private void trimToCurrentSize() {
        trimToSize(currentMaxSize);
    }

    public void clear() {
        trimToSize(0L);
    }

    public synchronized Object get(Object obj) {
        Entry entry;
        entry = (Entry) this.map.get(obj);
        return entry != null ? entry.value : null;
    }

    public synchronized long getMaxSize() {
        return currentMaxSize;
    }

    protected int getSize(Object item) {
        return 1;
    }

    protected void onItemEvicted(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        Entry entry;
        int itemSize = getSize(value);
        // A value whose own size reaches the limit is never stored; it is reported as evicted at
        // once and null is returned. With a limit of 1 and the default size of 1, every put is
        // rejected.
        if (itemSize >= this.currentMaxSize) {
            onItemEvicted(key, value);
            return null;
        } else {
            if (value != null) {
                size += itemSize;
            }
            entry = (Entry) this.map.put(key, value == null ? null : new Entry(value, itemSize));
            if (entry != null) {
                size -= entry.size;
                // A replaced value is reported only when it differs from the new one.
                if (!entry.value.equals(value)) {
                    onItemEvicted(key, entry.value);
                }
            }
            trimToCurrentSize();
            return entry != null ? entry.value : null;
        }
    }

    public synchronized Object remove(Object key) {
        Entry entry = (Entry) this.map.remove(key);
        if (entry == null) {
            return null;
        }
        size -= (long) entry.size;
        return entry.value;
    }

    protected synchronized void trimToSize(long maxSize) {
        // For example, with a limit of 3 holding a, b and c where a was read last, putting d
        // raises the size to 4, and the loop removes b, which comes first in access order.
        while (size > maxSize) {
            Iterator iterator = map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            Entry entryValue = (Entry) entry.getValue();
            size -= entryValue.size;
            Object key = entry.getKey();
            iterator.remove();
            onItemEvicted(key, entryValue.value);
        }
    }

    static final class Entry {

        final Object value;
        /**
         * The size is captured at insertion, so removal subtracts exactly what was added even if
         * getSize would now give a different answer.
         */
        final int size;

        Entry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
