/*
 * Builds navigation actions that either return to the conversation list or open the share
 * conversation selector. Each action carries conversation ids and an optional array of messages to
 * share. The companion functions are the only way to create them, because the outer class has a
 * private constructor and both direction classes are private, so callers only ever see
 * NavDirections. Each direction pairs a fixed action id from ActionIds with a Bundle that is
 * rebuilt on every read of arguments. The Bundle keys use the same names as the constructor
 * parameters.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import nl.melleRa.features.conversations.domain.models.ConversationMessage

abstract class NavigationDirections private constructor() {
    companion object {
        /**
         * Both parameters have defaults, so a plain back navigation sends shareFromConversationId
         * 0 and a null shareMessages entry in the bundle.
         */
        fun navigateBackToConversationList(
            shareFromConversationId: Long = 0,
            shareMessages: Array<ConversationMessage>? = null,
        ): NavDirections {
            return NavigateBackToConversationList(shareFromConversationId, shareMessages)
        }

        fun shareConversationSelector(
            conversationIdToOpen: Long,
            shareFromConversationId: Long,
            shareMessages: Array<ConversationMessage>?,
        ): NavDirections {
            return ShareConversationSelector(
                conversationIdToOpen, shareFromConversationId, shareMessages
            )
        }
    }

    private class NavigateBackToConversationList(
        val shareFromConversationId: Long,
        val shareMessages: Array<ConversationMessage>?,
    ) : NavDirections {

        override val actionId: Int = ActionIds.navigateBackToConversationList

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() = Bundle().apply {
                putLong("shareFromConversationId", shareFromConversationId)
                // The message array is stored as a Parcelable array, and the suppression above
                // silences the compiler's warning on this cast. A null array is stored as a null
                // entry under the key.
                putParcelableArray("shareMessages", shareMessages as Array<Parcelable>?)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is NavigateBackToConversationList) return false

            if (shareFromConversationId != other.shareFromConversationId) return false
            if (shareMessages != other.shareMessages) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shareFromConversationId.hashCode()
            // Example: id 5 and a null array give 31 * 5 + 0 = 155, because contentHashCode of
            // null is 0 and the hash of the Long 5 is 5.
            result = 31 * result + shareMessages.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateBackToConversationList(shareFromConversationId=$shareFromConversationId, " +
                    "shareMessages=${shareMessages?.contentToString()})"
        }
    }

    private class ShareConversationSelector(
        val conversationIdToOpen: Long,
        val shareFromConversationId: Long,
        val shareMessages: Array<ConversationMessage>?,
    ) : NavDirections {

        override val actionId: Int = ActionIds.shareConversationSelector

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() = Bundle().apply {
                putLong("conversationIdToOpen", conversationIdToOpen)
                putLong("shareFromConversationId", shareFromConversationId)
                putParcelableArray("shareMessages", shareMessages as Array<Parcelable>?)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ShareConversationSelector) return false

            if (conversationIdToOpen != other.conversationIdToOpen) return false
            if (shareFromConversationId != other.shareFromConversationId) return false
            if (shareMessages != other.shareMessages) return false

            return true
        }

        override fun hashCode(): Int {
            var result = conversationIdToOpen.hashCode()
            result = 31 * result + shareFromConversationId.hashCode()
            // This uses the same scheme as the other direction with one more step: ids 2 and 5
            // with no messages give 31 * (31 * 2 + 5) + 0 = 2077.
            result = 31 * result + shareMessages.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "ShareConversationSelector(conversationIdToOpen=$conversationIdToOpen, " +
                    "shareFromConversationId=$shareFromConversationId, " +
                    "shareMessages=${shareMessages?.contentToString()})"
        }
    }
}
