package nl.melleRa.features.conversations.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nl.melleRa.R

/** Binding of fragment_archived_conversation_list. */
class FragmentArchivedConversationListBinding private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentArchivedConversationListBinding(inflater.inflate(R.layout.fragment_archived_conversation_list, parent, attachToParent))
    }
}
