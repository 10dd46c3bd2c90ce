/*
 * Builder collects items in an ArrayList, and build copies them into an array that backs the list.
 * AbstractList makes add, set and remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list that cannot change, made with its Builder.
 */

public final class ImmutableList extends AbstractList {
    private final Object[] items;

    private ImmutableList(Object[] items) {
        // The array is kept without a copy, and only build creates one through this private
        // constructor.
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public static final class Builder {
        private final List<Object> items = new ArrayList<>();

        public Builder add(Object item) {
            items.add(item);
            return this;
        }

        public ImmutableList build() {
            // Each build makes a new array, so a list built earlier is unaffected by later calls
            // to add.
            return new ImmutableList(items.toArray());
        }
    }
}
