/*
 * Orders list items by type alone: ALERT gets rank -1 and CONVERSATION_INFO gets rank 1, and the
 * ranks are compared. Two items of the same type compare equal, which leaves tie-breaking to a
 * wrapping comparator.
 */
package unnamed;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

public final class ConversationTypeComparator implements Comparator {
    // Alerts sort before conversation entries
    public final int compare(Object obj, Object obj2) {
        Integer first;
        switch (((ConversationListItem) obj).getType()) {
            case CONVERSATION_INFO:
                first = 1;
                break;
            case ALERT:
                first = -1;
                break;
            // Any other type throws instead of getting a rank.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Integer second;
        switch (((ConversationListItem) obj2).getType()) {
            case CONVERSATION_INFO:
                second = 1;
                break;
            case ALERT:
                second = -1;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // For an alert against a conversation entry this compares -1 with 1 and gives a negative
        // result.
        return ComparisonsKt.compareValues(first, second);
    }
}
