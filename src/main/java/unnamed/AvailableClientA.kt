package unnamed

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import nl.melleRa.R
import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment
import nl.melleRa.features.conversations.presentation.list.patient.ConversationDirections

/**
 * Where the conversation list leads: a conversation, the conversations to share messages with,
 * and the archive. The screens are found through their deep links in the navigation graph.
 */
class AvailableClientA(private val fragment: Fragment) {

    /** With messages shared into the app, the patient first agrees to add them to this conversation. */
    fun openConversation(item: ConversationInfo, isArchive: Boolean, selection: Collection<ConversationInfo>?) {
        val list = fragment as? ConversationView
        if (list?.shareMessages() != null) {
            list.showAddListenerConsent(item)
            return
        }
        fragment.findNavController().navigate(
            ConversationDetailsFragment.create(fragment.requireContext(), item.conversationId, item.practitionerName)
        )
    }

    /** Opens the conversation that the shared messages go to, with them (the details' start arguments). */
    fun showConversationActions(item: ConversationInfo, isArchive: Boolean, selection: Collection<ConversationInfo>?) {
        val messages = (fragment as? ConversationView)?.shareMessages()?.toTypedArray()
        fragment.findNavController().navigate(
            R.id.nav_conversations,
            ConversationDirections.shareConversationMessages(item.conversationId, item.practitionerName, messages).arguments,
        )
    }

    fun openArchive() {
        fragment.findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(fragment.getString(R.string.archived_conversations_deep_link).toUri()).build()
        )
    }
}
