/*
 * Shows the conversation list as a ConversationView: the injected presenter pushes loading, error
 * and data states into it, and the fragment passes user actions back to the presenter.
 * onCreateView inflates the binding. onViewCreated then sets the toolbar title, divider and
 * adapter before wiring refresh and retry. m3 registers the search listener and calls
 * presenter.begin(), and n3 undoes both before calling super. Many view callbacks are left empty,
 * getConversations returns an empty list and getSelectedConversationId returns null.
 */
package nl.melleRa.features.conversations.presentation.list.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import nl.melleRa.core.presentation.ViewState
import unnamed.BaseFragment
import unnamed.ConversationInfo
import unnamed.ConversationPresenter
import unnamed.ConversationView
import unnamed.ConversationsAdapter
import unnamed.ConversationsFragmentBinding
import unnamed.ListDividerDecoration
import unnamed.RefreshOnScrollListener
import unnamed.ResourceProvider
import unnamed.StringResIds

class ConversationsFragment : BaseFragment(), ConversationView {
    @Inject
    lateinit var presenter: ConversationPresenter

    @Inject
    lateinit var resource: ResourceProvider
    private lateinit var binding: ConversationsFragmentBinding

    /**
     * Built on first access, which is setupRecyclerView during onViewCreated, so injection must be
     * done and the fragment attached by then; otherwise requireActivity throws.
     */
    private val adapter: ConversationsAdapter by lazy {
        ConversationsAdapter(requireActivity(), presenter, resource)
    }

    /**
     * Needs binding from onCreateView; runs after setupRecyclerView so the adapter is already set
     * when refresh or retry first fires.
     */
    private fun setupListeners() {
        binding.refreshRecycler.setOnRefreshListener { onRefreshRequested() }
        binding.recycler.l(RefreshOnScrollListener(binding.refreshRecycler))
        binding.retryView.setOnRetryClickListener { onRetryRequested() }
    }

    private fun setupRecyclerView() {
        // The toolbar title is set here, together with the list setup.
        val message = getString(StringResIds.PRO_CONVERSATIONS_TITLE)
        setupToolbar(message)
        binding.recycler.i(ListDividerDecoration(requireContext()))
        binding.recycler.setAdapter(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.P2(savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the binding is kept for every later view call.
        binding = ConversationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun clearList() {
        //empty body
    }

    override fun hideLoading() {
        //empty body
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun hideRefresh() {
        //empty body
    }

    override fun setReplyEnabled(enabled: Boolean) {
        //empty body
    }

    override fun showLoading() {
        binding.setViewState(ViewState.LOADING)
    }

    override fun showError(message: String?) {
        // Stops the pull-to-refresh spinner first so a failed refresh does not keep spinning
        // behind the error state.
        binding.refreshRecycler.setRefreshing(false)
        binding.setViewState(ViewState.ERROR)
    }

    override fun showConversations(list: List<*>) {
        binding.refreshRecycler.setRefreshing(false)
        binding.setViewState(ViewState.DATA)
        // Drops every element that is not ConversationInfo, nulls included, so [info1, null, "x"]
        // reaches the adapter as [info1].
        val items = list.filterIsInstance<ConversationInfo>()
        adapter.setItems(items)
    }

    override fun clearSelection() {
        //empty body
    }

    override fun onConversationClicked(item: ConversationInfo) {
        //empty body
    }

    override fun getSelectedConversationId(): Long? = null

    override fun getTrackingName(): String {
        return "Conversations overview"
    }

    override fun m3() {
        super.m3()
        // Each search text goes to presenter.logScreen; this listener is removed again in n3 so
        // registrations stay paired.
        binding.searchView.addSearchListener { text -> presenter.logScreen(text) }
        presenter.begin()
    }

    override fun n3() {
        binding.searchView.removeSearchListener()
        // Teardown runs in reverse of m3: listener and presenter are cleared before super.n3(),
        // whereas m3 calls super first.
        presenter.reset()
        super.n3()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    override fun getConversations(): List<*> = emptyList<Any>()

    /**
     * All three visibilities are always set together, so the empty state and the list are never
     * shown at once; empty hides both the refresh layout and the recycler inside it.
     */
    override fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.emptyState.visibility = View.VISIBLE
            binding.refreshRecycler.visibility = View.GONE
            binding.recycler.visibility = View.GONE
        } else {
            binding.emptyState.visibility = View.GONE
            binding.refreshRecycler.visibility = View.VISIBLE
            binding.recycler.visibility = View.VISIBLE
        }
    }

    override fun setEditable(editable: Boolean) {
        //empty body
    }

    companion object {
        /**
         * Pull-to-refresh and retry both end in presenter.finish(); being private extensions in
         * the companion, they can only be called from within this class.
         */
        private fun ConversationsFragment.onRefreshRequested() {
            presenter.finish()
        }

        private fun ConversationsFragment.onRetryRequested() {
            presenter.finish()
        }
    }
}
