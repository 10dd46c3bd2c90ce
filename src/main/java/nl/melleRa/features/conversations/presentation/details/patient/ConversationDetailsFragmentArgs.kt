/*
 * Rebuilds the conversation details navigation arguments from a Bundle, reading each key only when
 * it is present and otherwise using a default.
 */
package nl.melleRa.features.conversations.presentation.details.patient

import android.os.Bundle
import androidx.navigation.NavArgs
import nl.melleRa.features.conversations.domain.models.ConversationMessage

data class ConversationDetailsFragmentArgs(
    val conversationId: Long,
    val practitionerName: String?,
    val shareMessages: Array<ConversationMessage>?,
    val allowedToShareMessages: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationDetailsFragmentArgs {
            // The class loader is set before reading so that the Parcelable array can be unpacked
            // with a loader that knows ConversationMessage.
            bundle.classLoader = ConversationDetailsFragmentArgs::class.java.classLoader
            val __conversationId: Long = if (bundle.containsKey("conversationId")) {
                bundle.getLong("conversationId")
            } else {
                0L
            }
            val __practitionerName: String? = if (bundle.containsKey("practitionerName")) {
                bundle.getString("practitionerName")
            } else {
                null
            }
            val __shareMessages: Array<ConversationMessage>?
            if (bundle.containsKey("shareMessages")) {
                // getParcelableArray returns an untyped array, so each element is cast into a new
                // typed array, and an element of any other type throws ClassCastException.
                __shareMessages = bundle.getParcelableArray("shareMessages")?.let {
                    Array<ConversationMessage>(it.size) { i -> it[i] as ConversationMessage }
                }
            } else {
                __shareMessages = null
            }
            val __allowedToShareMessages: Boolean = if (bundle.containsKey("allowedToShareMessages")) {
                bundle.getBoolean("allowedToShareMessages")
            } else {
                false
            }
            // Missing keys fall back to 0L, null, null and false, so a bundle holding only
            // conversationId = 7 yields (7, null, null, false).
            return ConversationDetailsFragmentArgs(
                __conversationId,
                __practitionerName,
                __shareMessages,
                __allowedToShareMessages
            )
        }
    }

}
