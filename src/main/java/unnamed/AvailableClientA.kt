package unnamed

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import nl.melleRa.R
import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment

/**
 * Where the conversation list leads: a conversation, the conversations to share messages with,
 * and the archive. The screens are found through their deep links in the navigation graph.
 */
class AvailableClientA(private val fragment: Fragment) {

    fun openConversation(item: ConversationInfo, isArchive: Boolean, selection: Collection<ConversationInfo>?) {
        fragment.findNavController().navigate(
            ConversationDetailsFragment.create(fragment.requireContext(), item.conversationId, item.practitionerName)
        )
    }

    /** Opens the conversation that the shared messages go to. */
    fun showConversationActions(item: ConversationInfo, isArchive: Boolean, selection: Collection<ConversationInfo>?) {
        fragment.findNavController().navigate(
            ConversationDetailsFragment.create(fragment.requireContext(), item.conversationId, item.practitionerName, true)
        )
    }

    fun openArchive() {
        fragment.findNavController().navigate(
            NavDeepLinkRequest.Builder.fromUri(fragment.getString(R.string.archived_conversations_deep_link).toUri()).build()
        )
    }
}
