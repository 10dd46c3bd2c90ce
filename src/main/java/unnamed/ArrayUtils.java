/*
 * Pairs each element of an array with its position, in array order, as IndexedValue objects in a
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Arrays with the index of each element.
 */

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Iterable withIndex(Object[] array) {
        // The list is sized to the array up front, so an empty array gives an empty list.
        List<IndexedValue> result = new ArrayList<>(array.length);
        for (int i = 0; i < array.length; i++) {
            result.add(new IndexedValue(i, array[i]));
        }
        return result;
    }
}
