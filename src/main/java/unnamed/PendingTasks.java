/*
 * Holds a list that assertEmpty requires to be empty; any element makes it throw a
 * NullPointerException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

final class PendingTasks {

    private final ArrayList items = new ArrayList<>();

    public PendingTasks() {
    }

    public final void assertEmpty() {
        int i = CollectionsKt.getLastIndex(items);
        // getLastIndex gives -1 for an empty list.
        if (-1 < i) {
            Intrinsics.checkNotNull(items.get(i));
            throw null;
        }
    }

}
