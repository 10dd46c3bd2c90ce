package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * The arguments of the patient's conversation list, named after the extras of the main screen: the
 * conversation that messages were shared from, and those messages.
 */
data class ConversationsFragmentArgs(
    val conversationId: Long = 0L,
    val messages: Array<ConversationMessage>? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationsFragmentArgs {
            bundle.classLoader = ConversationsFragmentArgs::class.java.classLoader
            return ConversationsFragmentArgs(
                bundle.getLong("original_conversation_id", 0L),
                bundle.getParcelableArray("messages")?.map { it as ConversationMessage }?.toTypedArray(),
            )
        }
    }
}
