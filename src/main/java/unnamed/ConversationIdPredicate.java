package unnamed;

/**
 * Used with removeAll to drop every item whose id equals the given conversation id.
 */
final class ConversationIdPredicate extends FunctionBase implements Function1 {
    final long conversationId;

    ConversationIdPredicate(long conversationId) {
        super(1);
        this.conversationId = conversationId;
    }

    public final Boolean matchesConversation(ConversationItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        return item.getId() == conversationId;
    }

    @Override
    public Object invoke(Object obj) {
        return matchesConversation((ConversationItem) obj);
    }
}
