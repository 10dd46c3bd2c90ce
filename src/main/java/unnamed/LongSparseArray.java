package unnamed;

/**
 * <code>LongSparseArray</code> maps longs to Objects. Unlike a normal array of Objects or a
 * HashMap, its keys are longs, and its keys and values are stored in two separate arrays of the
 * same length.
 */
public class LongSparseArray implements Cloneable {
    /**
     * Marks removed slots by identity. Keys stay in place and stay sorted until gc compacts them.
     */
    private static final Object DELETED = new Object();

    /**
     * Creates a new LongSparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    private long[] keys;
    private Object[] values;
    private int size;
    /**
     * True while any slot below size holds DELETED.
     */
    private boolean garbage = false;

    /**
     * Creates a new LongSparseArray containing no mappings that will not require any additional
     * memory allocation to store the specified number of mappings.  If you supply an initial
     * capacity of 0, the sparse array will be initialized with a light-weight representation not
     * requiring any additional array allocations.
     */
    public LongSparseArray(int initialCapacity) {
        if (initialCapacity == 0) {
            // Shared empty arrays; the first insertion replaces them with new ones.
            keys = ArrayHelpers.EMPTY_LONGS;
            values = ArrayHelpers.EMPTY_OBJECTS;
        } else {
            // The requested capacity is replaced by idealLongArraySize's result.
            initialCapacity = ArrayHelpers.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    @Override
    public LongSparseArray clone() {
        try {
            LongSparseArray clone = (LongSparseArray) super.clone();
            // The arrays are copied so the two maps change independently; the stored values
            // themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public Object get(final long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public Object get(final long key, final Object valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        // A DELETED slot reads as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(final long key) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        if (i >= 0) {
            if (values[i] != DELETED) {
                // The key stays so binary search still works, and a later put of a nearby key can
                // reuse the slot.
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    /**
     * Moves live entries to the front in order and nulls the vacated slots. For example, values
     * [a, DELETED, b] become [a, b, null] with size 2.
     */
    private void gc() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(final long key, final Object value) {
        int i = ArrayHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // binarySearch gave the bitwise complement of the insertion point.
            i = ~i;

            // A DELETED slot at the insertion point lies between the right neighbours, so it is
            // reused without shifting.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compacts only when full, then recomputes the insertion point because indices have
            // moved.
            if (garbage && size >= keys.length) {
                gc();
                i = ~ArrayHelpers.binarySearch(keys, size, key);
            }

            if (size >= keys.length) {
                int n = ArrayHelpers.idealLongArraySize(size + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseArray
     * currently stores.
     */
    public int size() {
        // Index-based reads compact first, so indices count only live entries.
        if (garbage) {
            gc();
        }

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * LongSparseArray stores.
     */
    public long keyAt(final int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * LongSparseArray stores.
     */
    public Object valueAt(final int index) {
        if (garbage) {
            gc();
        }

        return values[index];
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(final long key) {
        if (garbage) {
            gc();
        }

        return ArrayHelpers.binarySearch(keys, size, key);
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(final int index) {
        // Does not compact, so the index should come from a call that did, such as indexOfKey or
        // size.
        if (values[index] != DELETED) {
            values[index] = DELETED;
            garbage = true;
        }
    }

    /**
     * Removes all key-value mappings from this LongSparseArray.
     */
    public void clear() {
        int n = size;
        Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            // Drops value references; the arrays keep their capacity.
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    /**
     * This implementation composes a string by iterating over its mappings. If this map contains
     * itself as a value, the string "(this Map)" will appear in its place.
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // size() has just compacted, so the field is accurate. 28 chars per entry is only an
        // initial capacity guess.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void insert(final long key, final Object value) {
        // Appends directly only for a key greater than the last key; any other key goes through
        // put to keep keys sorted.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        // gc keeps order and insertion is at the end, so pos needs no search.
        if (garbage && size >= keys.length) {
            gc();
        }

        int pos = size;
        if (pos >= keys.length) {
            int n = ArrayHelpers.idealLongArraySize(pos + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }
}
