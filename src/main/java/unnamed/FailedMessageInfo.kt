package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/** A message that failed to send, and its conversation. */
class FailedMessageInfo(val conversationId: Long, val message: ConversationMessage)
