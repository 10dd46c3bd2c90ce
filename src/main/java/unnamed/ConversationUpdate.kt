package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/** The cached state of one conversation after its messages changed. */
class ConversationUpdate(
    val conversationId: Long,
    val item: ConversationListItem?,
    val messages: List<ConversationMessage>,
)
