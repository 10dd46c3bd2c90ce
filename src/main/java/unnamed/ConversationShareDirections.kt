/*
 * Packages the arguments for the global share-conversations navigation action. The companion's
 * create wraps a source conversation id and an optional message array in a private NavDirections
 * implementation. That implementation builds a new Bundle each time its arguments are read.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage

public abstract class ConversationShareDirections {
    private class GlobalShareConversations(
        private val shareFromConversationId: Long,
        private val shareMessages: Array<ConversationMessage>?,
    ) : NavDirections {
        override val actionId: Int = R.id.global_share_conversations

        /**
         * The Bundle keys must match the argument names the destination reads. A null message
         * array is still written under its key, with a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("shareFromConversationId", this.shareFromConversationId)
                result.putParcelableArray("shareMessages", this.shareMessages)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GlobalShareConversations) return false

            if (shareFromConversationId != other.shareFromConversationId) return false
            // Arrays are compared by reference
            if (shareMessages != other.shareMessages) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shareFromConversationId.hashCode()
            // contentHashCode returns 0 for a null array instead of throwing. Instances that are
            // equal under equals share one array reference, so their hashes also match.
            result = 31 * result + shareMessages.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "GlobalShareConversations(shareFromConversationId=$shareFromConversationId, shareMessages=${shareMessages.contentToString()})"
        }
    }

    public companion object {
        /**
         * This is the only way to get an instance because the implementing class is private, so
         * callers see only NavDirections.
         */
        public fun create(
            shareFromConversationId: Long,
            shareMessages: Array<ConversationMessage>?,
        ): NavDirections = GlobalShareConversations(shareFromConversationId, shareMessages)
    }
}
