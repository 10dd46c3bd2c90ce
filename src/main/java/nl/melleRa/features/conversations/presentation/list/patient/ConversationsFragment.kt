/*
 * Shows the patient's conversation list and acts as the view side for an injected presenter, which
 * drives loading, refresh and dialogs through the ConversationView callbacks. The binding is
 * nullable, so every callback goes through it and does nothing while no view exists. The recycler
 * gets a footer-aware layout manager and a lazily built adapter whose callbacks forward to the
 * presenter. The presenter is started in onResume and reset in onPause. A conversation token in
 * the activity's intent is handed to the presenter once, and an out-of-memory flag in a returned
 * result shows a snackbar.
 */
package nl.melleRa.features.conversations.presentation.list.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.core.presentation.ViewState
import nl.melleRa.R
import nl.melleRa.features.conversations.databinding.FragmentConversationListBinding
import unnamed.AnalyticsSink
import unnamed.AvailableClientC
import unnamed.ConversationAdapter
import unnamed.ConversationInfo
import unnamed.ConversationView
import unnamed.ConversationsFragmentArgs
import unnamed.ListDividerDecoration
import unnamed.ScrollRefreshListener
import unnamed.SnackbarEvent
import unnamed.fadeInItems
import unnamed.fadeOutItems

class ConversationsFragment : ConversationsBaseFragment(), ConversationView {

    override val trackingName = "Conversations overview"

    @Inject
    lateinit var presenter: AnalyticsSink

    @Inject
    lateinit var resource: AvailableClientC

    private val args by navArgs<ConversationsFragmentArgs>()

    /**
     * Built on first access, which needs the injected presenter and resource already set; reading
     * either lateinit field earlier throws.
     */
    private val adapter by lazy {
        ConversationAdapter(
            presenter,
            resource,
            { presenter.logEvent(it) },
            { presenter.flush() },
            { presenter.formatDuration(it) }
        )
    }

    /**
     * Callbacks that arrive while this is null skip their view work.
     */
    private var binding: FragmentConversationListBinding? by nullableViewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val fragmentBinding = FragmentConversationListBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        setUpListeners()
    }

    private fun setUpRecyclerView() = with(binding) {
        this?.recyclerView?.apply {
            setHasFixedSize(true)
            // Children whose view type is -9999 are laid out as the footer and pushed to the
            // bottom when the list is shorter than the screen.
            layoutManager = FooterLinearLayoutManager(requireContext(), footerItemViewType = -9999)
            addItemDecoration(ListDividerDecoration(requireContext()))
            adapter = this@ConversationsFragment.adapter
        }
    }

    /**
     * The trailing ?: Unit makes the function return Unit even with no binding. Both
     * pull-to-refresh and the error view's retry call presenter.finish.
     */
    private fun setUpListeners() = binding?.apply {
        refreshRecycler.setOnRefreshListener { presenter.finish() }
        recyclerView.addOnScrollListener(ScrollRefreshListener(refreshRecycler))
        errorView.setOnRetryClickListener { presenter.finish() }
    } ?: Unit
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The snackbar appears only for RESULT_OK with data whose out-of-memory extra is true; a
        // missing extra reads as false.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra(PARAMS_OUT_OF_MEMORY, false)) SnackbarEvent.showNegative(getString(R.string.conversations_snackbar_out_of_memory))
    }

    /**
     * Stops the pull-to-refresh spinner before switching to data.
     */
    override fun showData() {
        binding?.apply {
            refreshRecycler.isRefreshing = false
            // After switching to data, the measurement cache is enabled only when archived items
            // are shown and the adapter holds exactly one item. For example, showArchived with 1
            // item enables it, and with 2 items disables it.
            viewState = ViewState.DATA
            (recyclerView.layoutManager as? LinearLayoutManager)?.isMeasurementCacheEnabled = adapter.showArchived && adapter.itemCount == 1
        }
    }

    override fun showLoading() {
        binding?.apply {
            viewState = ViewState.LOADING
            loadingView.setLoadingText(getString(R.string.conversations_retrieving))
        }
    }

    /**
     * Also stops the refresh spinner, so a failed pull-to-refresh does not leave it spinning. A
     * null message goes to the error view as is.
     */
    override fun showError(message: String?) {
        binding?.apply {
            refreshRecycler.isRefreshing = false
            viewState = ViewState.ERROR
            errorView.setErrorMessage(message)
        }
    }

    override fun setShowArchived(show: Boolean) {
        adapter.showArchived = show
    }

    override fun conversationId() = args.conversationId

    override fun lifecycleOwner(): LifecycleOwner = this@ConversationsFragment

    /**
     * The token is passed on only once the list is non-empty. Removing the extra afterwards makes
     * later calls read "" and skip, while an empty list leaves the token for a later call.
     */
    override fun showConversations(list: List<ConversationInfo>) {
        adapter.setItems(list)
        if (list.isNotEmpty() && conversationTokenToOpen().isNotEmpty()) {
            presenter.logError(conversationTokenToOpen())
            activity?.intent?.removeExtra(PARAMS_TOKEN)
        }
    }

    /**
     * Gives "" when there is no activity, intent or extra, so callers only test for emptiness.
     */
    private fun conversationTokenToOpen() =
        activity?.intent?.getStringExtra(PARAMS_TOKEN) ?: ""

    override fun showDoneFailed() {
        showSnackbar(getString(R.string.conversations_done_something_went_wrong_now))
    }

    override fun showArchiveFailed() {
        showSnackbar(getString(R.string.conversations_archive_done_something_went_wrong_now))
    }

    /**
     * Null when the arguments carry no messages; otherwise a list copy of the array.
     */
    override fun shareMessages() = args.messages?.toList()

    /**
     * The plural text uses the number of messages to share, or 0 when there are none. Cancel only
     * dismisses, and only confirming calls presenter.addListener with the item.
     */
    override fun showAddListenerConsent(item: ConversationInfo) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.conversations_add_listener_consent_title)
            .setMessage(resources.getQuantityString(R.plurals.conversations_add_listener_consent_content, shareMessages()?.size ?: 0))
            .setNegativeButton(R.string.conversations_add_listener_consent_cancel, null)
            .setPositiveButton(R.string.conversations_add_listener_consent_ok) { _, _ -> presenter.addListener(item) }.show()
    }

    /**
     * presenter.begin runs after the fragment has resumed, and onPause calls presenter.reset
     * before the fragment pauses, so the two calls bracket the visible period.
     */
    override fun onResume() {
        super.onResume()
        presenter.begin()
    }

    override fun onPause() {
        presenter.reset()
        super.onPause()
    }

    override fun showMissingClientId() {
        MaterialAlertDialogBuilder(requireContext()).setMessage(resources.getString(R.string.conversations_must_have_client_id_title))
            .setPositiveButton(R.string.conversations_must_have_client_id_confirm, null).show()
    }

    /**
     * When there is no view or no view with this id, the fade call gets null as its receiver.
     */
    override fun setArchivedVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<View>(R.id.action_archived).fadeInItems()
        } else {
            view?.findViewById<View>(R.id.action_archived).fadeOutItems()
        }
    }

    /**
     * Works like setArchivedVisible, but for the filter action.
     */
    override fun setFilterVisible(visible: Boolean) {
        if (visible) {
            view?.findViewById<View>(R.id.action_filter).fadeInItems()
        } else {
            view?.findViewById<View>(R.id.action_filter).fadeOutItems()
        }
    }

    /**
     * Intent extra keys: the token is read from and removed from the activity's intent, while the
     * out-of-memory flag is read from result data.
     */
    companion object {
        private const val PARAMS_OUT_OF_MEMORY = "out_of_memory"
        private const val PARAMS_TOKEN = "conversation_token_to_open"
    }
}
