/*
 * Keeps per-user conversation state in one SharedPreferences file: the selected conversation id, a
 * set of dismissed alert ids, and one draft per conversation under a key built from its id. Each
 * write goes through the core-ktx edit block, which applies the change asynchronously.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

/** The user's own conversation data: the open conversation, the alerts dismissed and the drafts. */
class ConversationUserDataRepository(private val preferences: SharedPreferences) {

    fun setSelectedConversationId(conversationId: Long?) {
        preferences.edit {
            // Null removes the key instead of storing a marker value.
            if (conversationId == null) remove(KEY_SELECTED) else putLong(KEY_SELECTED, conversationId)
        }
    }

    fun onSessionChanged(conversationId: Long?) = setSelectedConversationId(conversationId)

    fun getDismissedAlertIds(): Set<String> = preferences.getStringSet(KEY_DISMISSED, null) ?: emptySet()

    fun dismissAlert(alertId: String) {
        // Writes a new set built with + rather than changing the set just read; dismissing the
        // same id twice leaves the set as it was.
        preferences.edit { putStringSet(KEY_DISMISSED, getDismissedAlertIds() + alertId) }
    }

    fun getDraft(conversationId: Long): String? = preferences.getString(KEY_DRAFT + conversationId, null)

    fun saveDraft(conversationId: Long, text: String) {
        // Blank text deletes the draft, so getDraft then returns null; conversation 7 uses the key
        // conversation_draft_7.
        preferences.edit { if (text.isBlank()) remove(KEY_DRAFT + conversationId) else putString(KEY_DRAFT + conversationId, text) }
    }

    private companion object {
        const val KEY_SELECTED = "selected_conversation_id"
        const val KEY_DISMISSED = "dismissed_alert_ids"
        const val KEY_DRAFT = "conversation_draft_"
    }
}
