/*
 * Holds the conversation row's views, found by id, and one ConversationInfo. setItem stores the
 * item and calls invalidateAll, which requests a rebind. executeBindings then clears the dirty
 * flag through super and writes the item's instanceName into departmentName.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import nl.melleRa.R
import nl.melleRa.ui.widgets.ProfileImageView

/** Binding of list_item_conversations; the item's department is bound from the item itself. */
class ListItemConversationsBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    val conversationTitle: TextView = rootView.findViewById(R.id.conversationTitle)
    val departmentName: TextView = rootView.findViewById(R.id.departmentName)
    val lastMessageIcon: ImageView = rootView.findViewById(R.id.lastMessageIcon)
    val lastMessageText: TextView = rootView.findViewById(R.id.lastMessageText)
    val conversationLabel: TextView = rootView.findViewById(R.id.conversationLabel)
    val unreadBadge: View = rootView.findViewById(R.id.unreadBadge)
    val unreadCount: TextView = rootView.findViewById(R.id.unreadCount)
    val profileImage: ProfileImageView = rootView.findViewById(R.id.profileImage)

    private var item: ConversationInfo? = null

    /**
     * Setting the same item again still schedules a rebind, because nothing compares it with the
     * old one.
     */
    fun setItem(item: ConversationInfo) {
        this.item = item
        invalidateAll()
    }

    /** Binds the item's department; the adapter sets the rest by hand. */
    override fun executeBindings() {
        // The base call clears the pending flag. The binding then uses the item that is current
        // when the rebind runs, not the one present when the rebind was requested.
        super.executeBindings()
        // Before any setItem the item is null, so the department text is set to empty.
        departmentName.text = item?.instanceName
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemConversationsBinding(null, inflater.inflate(R.layout.list_item_conversations, parent, attachToParent))
    }
}
