package unnamed;

import java.util.Comparator;

public final class ConversationTypeComparator implements Comparator {
    // Alerts sort before conversation entries
    public final int compare(Object obj, Object obj2) {
        // Any type other than the two below throws, so only alerts and conversation infos may be
        // sorted.
        Integer first;
        switch (((ConversationItem) obj).getType()) {
            case CONVERSATION_INFO:
                first = 1;
                break;
            case ALERT:
                first = -1;
                break;
            default:
                throw new c64();
        }
        Integer second;
        switch (((ConversationItem) obj2).getType()) {
            case CONVERSATION_INFO:
                second = 1;
                break;
            case ALERT:
                second = -1;
                break;
            default:
                throw new c64();
        }
        // For example, an alert against a conversation info compares -1 with 1, giving a negative
        // result.
        return ComparisonUtils.compare(first, second);
    }
}
