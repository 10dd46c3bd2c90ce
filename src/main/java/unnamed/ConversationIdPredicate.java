/*
 * Kotlin one-argument function object that tests whether a ConversationListItem's getId equals the
 * id given at construction; ConversationCache.replaceConversation passes it to
 * CollectionsKt.removeAll.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConversationIdPredicate extends Lambda implements Function1 {
    final long conversationId;

    ConversationIdPredicate(long conversationId) {
        super(1);
        this.conversationId = conversationId;
    }

    public final Boolean matchesConversation(ConversationListItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        return item.getId() == conversationId;
    }

    /**
     * The cast makes any argument other than a ConversationListItem throw ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        return matchesConversation((ConversationListItem) obj);
    }
}
