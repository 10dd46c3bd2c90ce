/*
 * Wraps another comparator and, when that comparator reports a tie, compares item timestamps with
 * the arguments swapped, so ties end up in descending timestamp order.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FallbackComparator implements Comparator {
    final Comparator comparator;

    public FallbackComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    // Ties are broken by newest timestamp first
    public final int compare(Object obj, Object obj2) {
        int compare = this.comparator.compare(obj, obj2);
        // Passing obj2 first reverses the order: timestamps 9 and 3 give a negative result, which
        // places the item with 9 first.
        return compare != 0 ? compare : ComparisonsKt.compareValues(((ConversationListItem) obj2).getTimestamp(), ((ConversationListItem) obj).getTimestamp());
    }
}
