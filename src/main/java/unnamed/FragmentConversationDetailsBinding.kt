/*
 * Holds the views of the conversation-details layout, each looked up once when the binding is
 * built around the root view. The companion's inflate passes a null component to
 * LayoutRootBinding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import nl.melleRa.R
import nl.melleRa.features.conversations.presentation.details.widget.ConversationDetailStateView
import nl.melleRa.ui.widgets.ErrorView
import nl.melleRa.ui.widgets.LoadingView
import nl.melleRa.ui.widgets.SearchResultsView

/** Binding of fragment_conversation_details. */
class FragmentConversationDetailsBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    /**
     * Each property is found under rootView once, at construction, and is not refreshed if the
     * layout's views are later replaced.
     */
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val conversationContainer: View = rootView.findViewById(R.id.conversationContainer)
    val loadingView: LoadingView = rootView.findViewById(R.id.loadingView)
    val errorView: ErrorView = rootView.findViewById(R.id.errorView)
    val scrollToBottomButton: View = rootView.findViewById(R.id.scrollToBottomButton)
    val newMessagesIndicator: View = rootView.findViewById(R.id.newMessagesIndicator)
    val newMessageView: MessageComposerView = rootView.findViewById(R.id.newMessageView)
    val searchResultsView: SearchResultsView = rootView.findViewById(R.id.searchResultsView)
    val statusBannerView: ConversationDetailStateView = rootView.findViewById(R.id.statusBannerView)

    companion object {
        // attachToParent goes to the inflater itself; when it is true with a non-null parent,
        // inflate returns the parent, so rootView is the parent and the lookups search all of it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentConversationDetailsBinding(null, inflater.inflate(R.layout.fragment_conversation_details, parent, attachToParent))
    }
}
