/*
 * Exposes the archive row's one view, archivedButton, found by id. inflate builds the layout and
 * wraps it with no binding component, so all rebinding logic comes from LayoutRootBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import nl.melleRa.R

/** Binding of list_item_conversation_archived, the row that opens the archive. */
class ListItemConversationArchivedBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    val archivedButton: View = rootView.findViewById(R.id.archivedButton)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ListItemConversationArchivedBinding(null, inflater.inflate(R.layout.list_item_conversation_archived, parent, attachToParent))
    }
}
