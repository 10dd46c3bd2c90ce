package unnamed;

import java.util.List;

/**
 * A list that gives its items, its backing list and a read-only view.
 */

public interface IndexedList extends List {
    Object getItem(int index);

    IndexedList asUnmodifiable();

    List getDelegateList();

    void replaceAll(ListOperator operator);
}
