package unnamed;

import java.util.ArrayList;

final class PendingTasks {

    private final ArrayList items = new ArrayList<>();

    public PendingTasks() {
    }

    public final void assertEmpty() {
        int i = CollectionUtils.lastIndex(items);
        if (-1 < i) {
            Objects2.checkNotNull(items.get(i));
            throw null;
        }
    }

}
