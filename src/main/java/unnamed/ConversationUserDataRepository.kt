package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

/** The user's own conversation settings: the open conversation and the alerts dismissed. */
class ConversationUserDataRepository(private val preferences: SharedPreferences) {

    fun setSelectedConversationId(conversationId: Long?) {
        preferences.edit {
            if (conversationId == null) remove(KEY_SELECTED) else putLong(KEY_SELECTED, conversationId)
        }
    }

    fun onSessionChanged(conversationId: Long?) = setSelectedConversationId(conversationId)

    fun getDismissedAlertIds(): Set<String> = preferences.getStringSet(KEY_DISMISSED, null) ?: emptySet()

    private companion object {
        const val KEY_SELECTED = "selected_conversation_id"
        const val KEY_DISMISSED = "dismissed_alert_ids"
    }
}
