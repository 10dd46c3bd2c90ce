/*
 * Holds the views of one message row and switches them for each message: setMessage shows either
 * the patient's bubble or the other sender's bubble, fills the sender's name and shows or hides
 * the send-state line. The views are looked up once, when the binding is built from the inflated
 * layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.presentation.details.widget.LinkPreview
import nl.melleRa.ui.widgets.StyledTextView

/**
 * Binding of list_item_conversation_detail: the patient's own bubble ("Local") or the practitioner's.
 * The message picks the bubble, the sender's name and the send state.
 */
open class ConversationItemBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    /**
     * Each view is found by id at construction; since findViewById returns a platform type
     * assigned to a non-null property, a missing id throws a NullPointerException here rather than
     * later.
     */
    val message: StyledTextView = rootView.findViewById(R.id.message)
    val messageLocal: StyledTextView = rootView.findViewById(R.id.messageLocal)
    val container: LinearLayout = rootView.findViewById(R.id.container)
    val containerLocal: LinearLayout = rootView.findViewById(R.id.containerLocal)
    val buttonImageErrorPatient: ImageButton = rootView.findViewById(R.id.buttonImageErrorPatient)
    val buttonImageErrorPractitioner: ImageButton = rootView.findViewById(R.id.buttonImageErrorPractitioner)
    val sentAt: TextView = rootView.findViewById(R.id.sentAt)
    val sentAtLocal: TextView = rootView.findViewById(R.id.sentAtLocal)
    val senderName: TextView = rootView.findViewById(R.id.senderName)
    val linkPreviewPatient: LinkPreview = rootView.findViewById(R.id.linkPreviewPatient)
    val linkPreviewPractitioner: LinkPreview = rootView.findViewById(R.id.linkPreviewPractitioner)
    val detailsButton: View = rootView.findViewById(R.id.detailsButton)
    private val bubble: View = rootView.findViewById(R.id.bubble)
    private val bubbleLocal: View = rootView.findViewById(R.id.bubbleLocal)
    private val statusLocal: TextView = rootView.findViewById(R.id.statusLocal)

    fun setMessage(item: ConversationMessage) {
        // Only PATIENT counts as the patient's own message; every other sender type shows the
        // practitioner bubble.
        val own = item.senderType == SenderType.PATIENT
        bubbleLocal.visibility = if (own) View.VISIBLE else View.GONE
        bubble.visibility = if (own) View.GONE else View.VISIBLE
        // The sender's name is filled on every call, for own messages too.
        senderName.text = item.senderName
        // The status line shows for any state but SUCCESS; for example ERROR shows the failed
        // text, and any other non-SUCCESS state shows the sending text.
        statusLocal.visibility = if (item.messageStatus == MessageStatus.SUCCESS) View.GONE else View.VISIBLE
        statusLocal.setText(if (item.messageStatus == MessageStatus.ERROR) R.string.conversation_message_failed else R.string.conversation_message_sending)
    }

    companion object {
        /**
         * The binding is built with no DataBindingComponent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ConversationItemBinding(null, inflater.inflate(R.layout.list_item_conversation_detail, parent, attachToParent))
    }
}
