/*
 * Binds the archived-conversation list layout through LayoutRootBinding and exposes its
 * RecyclerView, which is found by id when the binding is built.
 */
package nl.melleRa.features.conversations.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R
import unnamed.LayoutRootBinding

/** Binding of fragment_archived_conversation_list. */
open class FragmentArchivedConversationListBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    companion object {
        // Passes attachToParent straight to LayoutInflater and uses no DataBindingComponent;
        // parent may be null when it is false.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentArchivedConversationListBinding(null, inflater.inflate(R.layout.fragment_archived_conversation_list, parent, attachToParent))
    }
}
