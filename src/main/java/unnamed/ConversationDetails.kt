package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/** A conversation with its messages. */
class ConversationDetails(
    val conversationId: Long,
    val item: ConversationListItem?,
    val messages: List<ConversationMessage>,
)
