package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nl.melleRa.R

/** Binding of list_item_conversation_archived, the row that opens the archive. */
class ListItemConversationArchivedBinding private constructor(private val rootView: View) : ViewBinding {
    val archivedButton: View = rootView.findViewById(R.id.archivedButton)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemConversationArchivedBinding(inflater.inflate(R.layout.list_item_conversation_archived, parent, attachToParent))
    }
}
