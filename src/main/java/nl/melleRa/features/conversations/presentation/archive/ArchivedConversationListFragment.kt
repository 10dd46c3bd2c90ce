/*
 * Shows the archived conversations as a vertical list with dividers and a back icon in the
 * toolbar, and the injected presenter fills that list through showItems. The presenter is started
 * in onStart. It is stopped by the back-press callback registered in onCreate, which then passes
 * the back press on. The view binding is set in onCreateView and used by setupRecyclerView, which
 * onViewCreated calls. The adapter is created on first use.
 */
package nl.melleRa.features.conversations.presentation.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.features.conversations.databinding.FragmentArchivedConversationListBinding
import unnamed.ArchivedConversationPresenter
import unnamed.AvailableClientC
import unnamed.ConversationAdapter
import unnamed.ConversationInfo
import unnamed.ConversationListBaseFragment
import unnamed.ConversationListItem
import unnamed.ConversationListView
import unnamed.DrawableIds
import unnamed.ListDividerDecoration
import unnamed.StringResIds

class ArchivedConversationListFragment : ConversationListBaseFragment(), ConversationListView {

    @Inject
    lateinit var presenter: ArchivedConversationPresenter

    private var binding: FragmentArchivedConversationListBinding? by nullableViewLifecycle()

    @Inject
    lateinit var resource: AvailableClientC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle. It disables itself before calling
        // onBackPressed again, because while still enabled the dispatcher would send the repeated
        // press back into this same block instead of to the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            presenter.stop()
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        val inflated = FragmentArchivedConversationListBinding.inflate(inflater, container, false)
        binding = inflated
        inflated.root
    }

    /**
     * Built on first access, so resource must already be set when setupRecyclerView or showItems
     * first runs. Clicks on items that are not ConversationInfo are ignored, and no drafts are
     * shown.
     */
    private val adapter by lazy {
        ConversationAdapter(
            null,
            resource = resource,
            onConversationDataClicked = { (it as? ConversationInfo)?.let { presenter.openConversation(it) } },
            getSavedConversationMessage = { null }
        )
    }

    private fun setupRecyclerView() {
        setupToolbar(getString(StringResIds.archived_conversations), DrawableIds.ic_back)
        // binding is nullable, so the list is configured only when a binding is present.
        binding?.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(ListDividerDecoration(requireContext()))
            recyclerView.adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun showItems(items: List<ConversationListItem>) {
        adapter.setItems(items)
    }

    override fun getTrackingName(): String = "Archived conversations overview"

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

}
