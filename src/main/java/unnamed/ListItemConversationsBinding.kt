package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nl.melleRa.R
import nl.melleRa.ui.widgets.ProfileImageView

/** Binding of list_item_conversations; the item's department is bound from the item itself. */
class ListItemConversationsBinding private constructor(private val rootView: View) : ViewBinding {
    val conversationTitle: TextView = rootView.findViewById(R.id.conversationTitle)
    val departmentName: TextView = rootView.findViewById(R.id.departmentName)
    val lastMessageIcon: ImageView = rootView.findViewById(R.id.lastMessageIcon)
    val lastMessageText: TextView = rootView.findViewById(R.id.lastMessageText)
    val conversationLabel: TextView = rootView.findViewById(R.id.conversationLabel)
    val unreadBadge: View = rootView.findViewById(R.id.unreadBadge)
    val unreadCount: TextView = rootView.findViewById(R.id.unreadCount)
    val profileImage: ProfileImageView = rootView.findViewById(R.id.profileImage)

    private var item: ConversationInfo? = null

    fun setItem(item: ConversationInfo) {
        this.item = item
    }

    /** Binds the item's department; the adapter sets the rest by hand. */
    fun executePendingBindings() {
        departmentName.text = item?.instanceName
    }

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemConversationsBinding(inflater.inflate(R.layout.list_item_conversations, parent, attachToParent))
    }
}
