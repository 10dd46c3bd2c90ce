/*
 * Binds the conversation list layout and switches it between its list, loader and error views. The
 * four views are found by id when the binding is built, through LayoutRootBinding. Setting
 * viewState stores the value and makes the matching view visible. inflate creates the binding from
 * R.layout.fragment_conversation_list without a DataBindingComponent.
 */
package nl.melleRa.features.conversations.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.melleRa.R
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.ui.widgets.ErrorView
import nl.melleRa.ui.widgets.LoadingView
import unnamed.LayoutRootBinding

/** Binding of fragment_conversation_list; viewState shows the list, the loader or the error. */
open class FragmentConversationListBinding(component: DataBindingComponent?, rootView: View) : LayoutRootBinding(component, rootView) {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val refreshRecycler: SwipeRefreshLayout = rootView.findViewById(R.id.refreshRecycler)
    val errorView: ErrorView = rootView.findViewById(R.id.errorView)
    val loadingView: LoadingView = rootView.findViewById(R.id.loadingView)

    /**
     * Null until first set, so the initial visibility comes from the layout.
     */
    var viewState: ViewState? = null
        set(value) {
            field = value
            // For DATA the swipe-refresh container is shown rather than the RecyclerView alone.
            // Null or any other state hides refreshRecycler, loadingView and errorView alike.
            refreshRecycler.visibility = if (value == ViewState.DATA) View.VISIBLE else View.GONE
            loadingView.visibility = if (value == ViewState.LOADING) View.VISIBLE else View.GONE
            errorView.visibility = if (value == ViewState.ERROR) View.VISIBLE else View.GONE
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentConversationListBinding(null, inflater.inflate(R.layout.fragment_conversation_list, parent, attachToParent))
    }
}
