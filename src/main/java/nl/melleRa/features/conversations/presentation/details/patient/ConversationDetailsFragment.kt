/*
 * Shows one conversation's messages in a list where messages can be selected and searched, and
 * handles the presenter's callbacks for loading, error and content states. The presenter pushes
 * messages through setMessages into the adapter, and an adapter data observer decides whether to
 * follow new items or show the new-messages indicator. Selection changes go through updateState,
 * which sets which menu items are visible and whether the back callback is enabled. Search runs
 * through the toolbar action view: it filters the adapter, and the adapter's search-state LiveData
 * drives scrolling and the results counter. A few flags are kept across saved state so search and
 * scroll position come back after recreation.
 */
package nl.melleRa.features.conversations.presentation.details.patient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import android.net.Uri
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.core.extensions.nullableViewLifecycle
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.ui.widgets.StyledSearchView
import unnamed.ConversationMessageAdapter
import unnamed.ConversationDetailsActions
import unnamed.ConversationPresenter
import unnamed.ConversationDetailsView
import unnamed.ImageDownloader
import unnamed.ConversationInfo
import unnamed.LinkPreviewLoader
import unnamed.FragmentConversationDetailsBinding
import unnamed.HtmlUtils
import unnamed.LinkSelectedBottomSheetDialogFragment
import unnamed.Logger
import unnamed.MediaPickerBottomSheet
import unnamed.MessageFormatterContract
import nl.melleRa.R
import unnamed.SearchResultsHolder
import unnamed.SelectionDetailsLookup
import unnamed.SelectionKeyProvider
import unnamed.SessionTimeoutPresenter
import unnamed.SnackbarEvent
import unnamed.ThemedMenuInflater
import unnamed.firstCompletelyVisibleItemPosition
import unnamed.firstVisibleItemPosition
import unnamed.lastCompletelyVisibleItemPosition
import unnamed.lastVisibleItemPosition

class ConversationDetailsFragment : ConversationDetailsBaseFragment(), MenuProvider, ConversationDetailsView, ConversationDetailsActions {

    /**
     * Held through the view-lifecycle delegate, so it is null outside the view's lifetime; every
     * access goes through ?. for that reason.
     */
    private var binding by nullableViewLifecycle<FragmentConversationDetailsBinding>()
    /**
     * Lazy because the injected fields and requireActivity() are only usable after the fragment is
     * attached and injected.
     */
    private val adapter by lazy {
        ConversationMessageAdapter(
            requireActivity(),
            presenter,
            resource,
            timeoutPresenter,
            downloadImage,
            loadLinkPreviewData,
        )
    }
    /**
     * Formatted display name taken from ConversationInfo and passed to setTitleWithImage; it
     * differs from getPractitionerName(), which returns the raw argument.
     */
    private var practitionerName: String? = null
    private var isArchived = false
    private var showMessageInput = false
    private var showReadMoreBanner = false
    private var searchEnabled = false
    /**
     * Set to true in onSaveInstanceState and cleared again when the search menu item is restored,
     * so the search observer does not jump to the last match while the screen is coming back.
     */
    private var searchScrollDisabled = false
    private var searchView: StyledSearchView? = null
    /**
     * Messages passed in through the shareMessages argument; clearSharedMessages nulls this field
     * and removes the argument so it is not read again.
     */
    private var initialMessages: List<ConversationMessage>? = null
    private var shareMenuItem: MenuItem? = null
    private var closeMenuItem: MenuItem? = null
    private var attachMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null
    private var deleteMenuItem: MenuItem? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * One-shot flag: the first insert after it is set scrolls to the bottom and clears it. The
     * send and attach buttons set it again.
     */
    private var scrollToLastItem = true
    private var showNewMessagesAvailable = false

    @Inject
    lateinit var timeoutPresenter: SessionTimeoutPresenter

    @Inject
    lateinit var presenter: ConversationPresenter

    @Inject
    lateinit var resource: MessageFormatterContract

    @Inject
    lateinit var downloadImage: ImageDownloader

    @Inject
    lateinit var loadLinkPreviewData: LinkPreviewLoader

    private var selectionTracker: SelectionTracker<String>? = null

    private var conversationId: Long = 0L
    private var searchTerm: String = ""
    /**
     * Registered in onStart and removed in onStop, so inserts that happen while stopped do not
     * move the list.
     */
    private val scrollListener = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // First load, or just after sending: jump to the newest message whatever the current
            // position.
            if (!searchEnabled && scrollToLastItem) {
                scrollToLastItem = false
                scrollToLatestMessage()
            } else if (positionStart != 0 && itemCount > 0) {
                // Only follow new messages when the user is already at the bottom
                if (binding?.scrollToBottomButton?.isVisible != true) {
                    scrollToLatestMessage()
                } else {
                    showScrollToBottom()
                }
            }

            // New items have to be filtered again or they would be missing from the active search
            // results.
            if (searchEnabled) {
                adapter.filterMessages(searchTerm)
            }
        }
    }

    companion object {

        /**
         * Fills the deep link template from resources. For example, id 42, name "Dr A" and false
         * give "42", "Dr%20A" and "false" in the placeholders. A null name becomes an empty
         * segment.
         */
        fun create(
            context: Context,
            conversationId: Long,
            practitionerName: String?,
            allowedToShareMessages: Boolean = false,
        ): NavDeepLinkRequest {
            val uri = context.getString(R.string.conversation_details_deep_link)
                .replace("{conversationId}", conversationId.toString())
                .replace("{practitionerName}", Uri.encode(practitionerName.orEmpty()))
                .replace("{allowedToShareMessages}", allowedToShareMessages.toString())
                .toUri()
            return NavDeepLinkRequest.Builder.fromUri(uri).build()
        }
    }

    private fun args(): ConversationDetailsFragmentArgs {
        return ConversationDetailsFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Called whenever the selection changes and after the menu or conversation is shown. A
     * non-empty selection collapses search, switches the menu to message actions and turns on the
     * back callback so Back clears the selection.
     */
    private fun updateState() {
        val messages = currentMessages()
        if (messages.isNotEmpty()) {
            // Posted so the action view collapses after the current menu or selection pass has
            // finished.
            binding?.root?.post {
                collapseSearchView()
            }
        }

        val messagesAreAttachments = messages.any { it.attachments.isNotEmpty() }
        updateMenuVisibility(messages.isNotEmpty(), messagesAreAttachments)

        backCallback?.isEnabled = messages.isNotEmpty()
    }

    private fun collapseSearchView() {
        searchMenuItem?.takeIf { it.isActionViewExpanded }
            ?.collapseActionView()
    }

    /**
     * Three states: a hidden conversation hides every item; a selection shows the message actions;
     * otherwise only search is shown. Share and attach are hidden when any selected message has
     * attachments.
     */
    private fun updateMenuVisibility(showMessageActions: Boolean, messagesAreAttachments: Boolean) {
        val conversationVisible = binding?.conversationContainer?.isVisible == true
        when {
            !conversationVisible -> {
                shareMenuItem?.isVisible = false
                closeMenuItem?.isVisible = false
                attachMenuItem?.isVisible = false
                searchMenuItem?.isVisible = false
                deleteMenuItem?.isVisible = false
            }
            showMessageActions -> {
                shareMenuItem?.isVisible = !messagesAreAttachments
                closeMenuItem?.isVisible = true
                attachMenuItem?.isVisible = !messagesAreAttachments
                searchMenuItem?.isVisible = false
                deleteMenuItem?.isVisible = args().allowedToShareMessages
            }
            else -> {
                shareMenuItem?.isVisible = false
                closeMenuItem?.isVisible = false
                attachMenuItem?.isVisible = false
                searchMenuItem?.isVisible = true
                deleteMenuItem?.isVisible = false
            }
        }
    }

    private fun scrollToLatestMessage() {
        scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Offset 0 puts the target item at the top edge of the list.
     */
    private fun scrollToPosition(index: Int) {
        binding?.recyclerView?.layoutManager?.let {
            (it as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * Only shows the indicator and updates the button's accessibility text; the button's own
     * visibility is left to updateBottomBar.
     */
    private fun showScrollToBottom() {
        binding?.apply {
            newMessagesIndicator.visibility = View.VISIBLE
            scrollToBottomButton.contentDescription = resource.getReadStatusText(false)
        }
    }

    /**
     * Runs after every scroll and state change. It hides the scroll button when the last item is
     * visible and then picks one bottom view by priority: search, composer, archived banner,
     * read-more banner.
     */
    private fun updateBottomBar() {
        binding?.apply {
            if (recyclerView.lastVisibleItemPosition() == adapter.itemCount - 1) {
                // With an empty list the indicator is left as it is.
                if (adapter.itemCount > 0) newMessagesIndicator.visibility = View.INVISIBLE
                scrollToBottomButton.visibility = View.GONE
                scrollToBottomButton.contentDescription = resource.getReadStatusText(true)
            } else {
                scrollToBottomButton.visibility = View.VISIBLE
            }

            when {
                searchEnabled -> {
                    searchResultsView.visibility = View.VISIBLE
                    newMessageView.visibility = View.GONE
                    statusBannerView.visibility = View.GONE
                    // The bottom padding matches the visible bar's height so the last message is
                    // not covered by it. Each branch below does the same with its own view.
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, searchResultsView.height)
                }

                showMessageInput -> {
                    searchResultsView.visibility = View.GONE
                    newMessageView.visibility = View.VISIBLE
                    statusBannerView.visibility = View.GONE
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, newMessageView.height)
                }

                isArchived -> {
                    searchResultsView.visibility = View.GONE
                    newMessageView.visibility = View.GONE
                    statusBannerView.setArchivedState(presenter::onUnarchive)
                    statusBannerView.visibility = View.VISIBLE
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, statusBannerView.height)
                }

                showReadMoreBanner -> {
                    searchResultsView.visibility = View.GONE
                    newMessageView.visibility = View.GONE
                    statusBannerView.setActiveState(
                        presenter::onReadMore,
                        presenter::onArchive,
                    )
                    statusBannerView.visibility = View.VISIBLE
                    recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, statusBannerView.height)
                }
            }
        }
    }

    private fun setupViews() {
        setupComposer()
        setupSearch()
        binding?.apply {
            // Expanding or collapsing the banner changes its height, so the padding is
            // recalculated after notifying the presenter.
            statusBannerView.setChangeListener { show ->
                Logger.info("toggle: show / hide?: $show")
                presenter.onArchiveDetailsToggled(show, isArchived)
                updateBottomBar()
            }
            scrollToBottomButton.setOnClickListener { scrollToLatestMessage() }
            errorView.setOnRetryClickListener { presenter.loadConversation() }
        }
    }

    private fun setupComposer() {
        binding?.newMessageView?.apply {
            setSendButtonClickListener {
                // Makes the next insert, the sent message, scroll to the bottom even if the user
                // had scrolled up.
                scrollToLastItem = true
                presenter.onValidate()
            }
            setAttachmentButtonClickListener {
                scrollToLastItem = true
                showMediaPicker()
            }
            setOnMessageTypedListener { presenter.saveDraft() }
        }
    }

    private fun setupSearch() {
        binding?.apply {

            // Search state is a list of adapter positions of matches. The list jumps to the last
            // one unless scrolling is paused after a restore or the user has scrolled away from
            // the bottom.
            adapter.getSearchState().observe(viewLifecycleOwner) { results ->
                if (searchEnabled) {
                    results.lastOrNull()?.let { lastIndex ->
                        val scrollButtonVisible = binding?.scrollToBottomButton?.isVisible == true
                        if (!searchScrollDisabled && !scrollButtonVisible) {
                            scrollToPosition(lastIndex)
                        }
                    }

                    // Posted so the counter is computed from the layout after the scroll has been
                    // applied.
                    recyclerView.post { scrollToSearchResult() }
                }
            }

            // findNextNumber starts from the last visible positions. After scrolling, the posted
            // block forces result index 0 when there is a single match or the counter is already
            // at 0, and otherwise recomputes the index from the new visible range.
            searchResultsView.setOnScrollToNextSearchResult {
                SearchResultsHolder.Helper.findNextNumber(
                    adapter,
                    recyclerView.lastVisibleItemPosition(),
                    recyclerView.lastCompletelyVisibleItemPosition(),
                )?.let {
                    scrollToPosition(it)
                    recyclerView.post {
                        val results = adapter.getSearchState().value
                        if (results?.size != 1 && searchResultsView.currentResultIndex != 0) {
                            scrollToSearchResult()
                        } else {
                            scrollToSearchResult(0)
                        }
                    }
                }
            }

            // Mirror of the next handler, starting from the first visible positions; a single
            // match always shows index 0.
            searchResultsView.setOnScrollToPreviousSearchResult {
                val firstVisible = recyclerView.firstVisibleItemPosition()
                val firstCompletelyVisible = recyclerView.firstCompletelyVisibleItemPosition()
                SearchResultsHolder.Helper.findPreviousNumber(adapter, firstVisible, firstCompletelyVisible)?.let {
                    scrollToPosition(it)
                    recyclerView.post {
                        if (adapter.getSearchState().value?.size == 1) {
                            scrollToSearchResult(0)
                        } else {
                            scrollToSearchResult()
                        }
                    }
                }
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Posted so the visible positions reflect the finished scroll before the bar
                    // and counter are refreshed.
                    recyclerView.post {
                        updateBottomBar()
                        scrollToSearchResult()
                    }
                }
            })

            // Refresh the search results indicator when the layout height changes
            root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (searchEnabled && bottom != oldBottom) {
                    recyclerView.post { scrollToSearchResult() }
                }
            }
        }
    }

    private fun setupSearchMenuItem(searchMenuItem: MenuItem) {
        // The search setup runs only when the action view is a StyledSearchView; otherwise
        // searchMenuItem stays null and the search helpers do nothing.
        searchView = searchMenuItem.actionView as? StyledSearchView
        searchView?.let {
            this.searchMenuItem = searchMenuItem
            it.queryHint = getString(R.string.search_conversation_hint)

            searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    searchEnabled = true
                    updateBottomBar()
                    scrollToSearchResult()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    searchEnabled = false
                    // An empty term clears the filter so all messages are shown again after search
                    // closes.
                    adapter.filterMessages("")
                    updateBottomBar()
                    scrollToSearchResult()
                    return true
                }
            })

            it.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Trimmed so leading or trailing spaces do not change the matches.
                    searchTerm = newText.trim()
                    adapter.filterMessages(searchTerm)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    // Returns true so the submit is consumed; filtering already happens as the
                    // text changes.
                    return true
                }
            })

            // Restore a search that was active before the state was saved
            if (searchEnabled) {
                // Expanding runs the expand listener, and setQuery runs onQueryTextChange, so the
                // filter is applied again with the restored term.
                this.searchMenuItem?.expandActionView()
                searchView?.setQuery(searchTerm, true)
                searchScrollDisabled = false
            } else {
                searchTerm = ""
                searchView?.setQuery("", true)
            }
        }
    }

    /**
     * With a blank query the counter is cleared. Otherwise it shows either the given index or one
     * found inside the visible range, together with the total match count and whether matches lie
     * above or below the viewport.
     */
    private fun scrollToSearchResult(newIndex: Int? = null) {
        if (searchView?.query.isNullOrBlank()) {
            binding?.searchResultsView?.clearResults()
            return
        }
        binding?.apply {
            val firstVisible = recyclerView.firstVisibleItemPosition()
            val lastVisible = recyclerView.lastVisibleItemPosition()
            val firstCompletelyVisible = recyclerView.firstCompletelyVisibleItemPosition()
            val lastCompletelyVisible = recyclerView.lastCompletelyVisibleItemPosition()
            val index = newIndex ?: SearchResultsHolder.Helper.findIndexInRange(
                adapter,
                firstVisible,
                lastVisible,
                firstCompletelyVisible,
                lastCompletelyVisible,
            )
            val hasNext = SearchResultsHolder.Helper.hasMatchingIndexAbove(adapter, lastVisible, lastCompletelyVisible)
            val hasPrevious = SearchResultsHolder.Helper.hasMatchingIndexBelow(adapter, firstVisible, firstCompletelyVisible)
            searchResultsView.updateResults(index, adapter.getSearchState().value?.size ?: 0, hasNext, hasPrevious)
        }
    }

    private fun setupRecyclerView() {
        setTitle(getPractitionerName())
        binding?.apply {
            if (showNewMessagesAvailable) {
                showScrollToBottom()
            }
            // stackFromEnd anchors content to the bottom, so a short conversation sits against the
            // composer like a chat.
            recyclerView.layoutManager = LinearLayoutManager(activity).apply {
                stackFromEnd = true
            }

            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Keys are strings. currentMessages compares them with messageId.toString(), so the
            // key provider and that conversion have to produce the same text.
            selectionTracker = SelectionTracker.Builder(
                "selection-" + 1,
                recyclerView,
                SelectionKeyProvider(recyclerView),
                SelectionDetailsLookup(recyclerView),
                StorageStrategy.createStringStorage(),
            )
                .withSelectionPredicate(SelectionPredicates.createSelectAnything())
                .build()
            selectionTracker?.addObserver(object : SelectionTracker.SelectionObserver<String>() {
                override fun onSelectionChanged() {
                    updateState()
                }
            })

            adapter.setSelection(selectionTracker)
        }
        // Tied to the view lifecycle and to RESUMED, so the menu is added only while the view is
        // resumed and is removed with it.
        requireActivity().addMenuProvider(this, getLifecycleOwner(), Lifecycle.State.RESUMED)
    }

    /**
     * The selected messages are joined with a blank line, stripped of HTML and shared.
     */
    private fun shareConversation() {
        val messages = currentMessages()
        val text = messages.joinToString("\n\n") { it.message }
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, HtmlUtils.toPlainText(text)), null))
    }

    fun getPractitionerName(): String {
        return args().practitionerName ?: ""
    }

    override fun currentMessages(): List<ConversationMessage> {
        // Returns the selected messages in list order, or an empty list when no tracker exists
        // yet.
        return adapter.currentList.filter { selectionTracker?.selection?.contains(it.messageId.toString()) == true }
    }

    override fun getSharedMessages(): List<ConversationMessage>? {
        return initialMessages
    }

    override fun clearSharedMessages() {
        // Removes the argument so that args().shareMessages in a later onCreate does not bring the
        // shared messages back.
        requireArguments().remove("shareMessages")
        initialMessages = null
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search flags and scroll flags saved in onSaveInstanceState are read back here,
        // before the view and menu are built.
        savedInstanceState?.run {
            searchTerm = getString("searchCurrentTerm") ?: ""
            searchEnabled = getBoolean("searchEnabled")
            searchScrollDisabled = getBoolean("searchScrollDisabled")
            scrollToLastItem = getBoolean("scrollToLastItem")
            showNewMessagesAvailable = getBoolean("showNewMessagesAvailable")
        }
        initialMessages = args()
            .shareMessages
            ?.toList()

        // Starts disabled and is owned by the fragment lifecycle. updateState enables it only
        // while messages are selected, so Back clears the selection instead of leaving the screen.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if (currentMessages().isNotEmpty()) {
                removeListeners()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentConversationDetailsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler has to be set up first, because setupSearch adds listeners to it and
        // observes the adapter on the view lifecycle.
        setupRecyclerView()
        setupViews()
        // Observation starts last, so presenter callbacks find the views and adapter ready.
        presenter.observeConversation()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        ThemedMenuInflater.inflate(menu, menuInflater, R.menu.menu_details, typeFaceProvider)
        menu.findItem(R.id.search)?.let {
            // Search is set up before the other items are looked up, and updateState then applies
            // visibility based on the current selection.
            setupSearchMenuItem(it)
        }
        shareMenuItem = menu.findItem(R.id.share)
        closeMenuItem = menu.findItem(R.id.close)
        attachMenuItem = menu.findItem(R.id.attach)
        deleteMenuItem = menu.findItem(R.id.delete)

        updateState()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.close -> {
                removeListeners()
                true
            }
            R.id.attach -> {
                presenter.exportMessages()
                true
            }
            R.id.share -> {
                shareConversation()
                true
            }
            R.id.delete -> {
                showDeleteConfirmation()
                true
            }
            else -> false
        }
    }

    /**
     * Saves scrollToLastItem as false and searchScrollDisabled as true, so a recreated screen does
     * not jump. The live searchScrollDisabled is also set until the search menu is restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putBoolean("searchEnabled", searchEnabled)
            putString("searchCurrentTerm", searchTerm)
            putBoolean("searchScrollDisabled", true)
            putBoolean("scrollToLastItem", false)
            // Whether the indicator is showing is saved, so setupRecyclerView can show it again.
            putBoolean("showNewMessagesAvailable", binding?.newMessagesIndicator?.isVisible == true)
        }
        searchScrollDisabled = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        adapter.registerAdapterDataObserver(scrollListener)
        presenter.onStart()
    }

    override fun onStop() {
        adapter.unregisterAdapterDataObserver(scrollListener)
        presenter.onStop()
        super.onStop()
    }

    // region Actions
    override fun getConversationId(): Long {
        // Zero means not set, so the id is read from the arguments once and cached.
        if (conversationId == 0L) {
            conversationId = args().conversationId
        }
        return conversationId
    }

    override fun setConversationId(conversationId: Long) {
        this.conversationId = conversationId
        // Also written into the arguments, so args() after recreation returns the same id.
        arguments?.putLong("conversationId", conversationId)
    }

    override fun getMessage(): String {
        return binding?.newMessageView?.messageInput ?: ""
    }

    override fun setMessage(message: String) {
        binding?.newMessageView?.messageInput = message
    }

    /**
     * Loading, error and conversation views are switched so that exactly one of them is visible;
     * showLoading and showConversation do the same.
     */
    override fun showError(message: String?) {
        binding?.apply {
            loadingView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            conversationContainer.visibility = View.GONE
            errorView.setErrorMessage(message)
        }
    }

    override fun showLoading() {
        binding?.apply {
            loadingView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            conversationContainer.visibility = View.GONE
        }
    }

    override fun showConversation(conversationInfo: ConversationInfo) {
        binding?.apply {
            loadingView.visibility = View.GONE
            errorView.visibility = View.GONE
            conversationContainer.visibility = View.VISIBLE
        }
        // Stays null when the info has no name, and the formatted string is only built when a name
        // exists.
        practitionerName = conversationInfo.practitionerName?.let {
            requireContext().getString(R.string.practitioner_name_format, it)
        }
        showMessageInput = conversationInfo.showInput
        isArchived = conversationInfo.archivedByPatient
        showReadMoreBanner = conversationInfo.showReadMore

        val image = presenter.getContent()
        if (image != null) {
            try {
                setTitleWithImage(getPractitionerName(), image, practitionerName)
            } catch (e: Exception) {
                Logger.logException(e, "Issue decoding practitioner image")
            }
        } else {
            setTitle(getPractitionerName())
        }
        // The input, archive and read-more flags have just changed, so the menu and bottom bar are
        // refreshed.
        updateState()
        updateBottomBar()
    }

    override fun setMessages(messages: List<ConversationMessage>) {
        // Clears the selection before the list is replaced, so it does not point at messages that
        // may be gone.
        removeListeners()
        updateBottomBar()
        // The bottom bar was updated from the old list. New items reach the data observer, which
        // decides about scrolling.
        adapter.submitList(messages)
        when {
            messages.isNotEmpty() -> {
                // The composer is cleared only when the conversation has messages.
                binding?.newMessageView?.clear()
            }
        }
    }

    override fun showDeleteConfirmation() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_conversation_title)
            .setMessage(R.string.delete_conversation_description)
            .setPositiveButton(R.string.ok) { _, _ ->
                showDeleteError()
            }
            .show()
    }

    override fun showDeleteError() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_failed_title)
            .setMessage(R.string.delete_failed_description)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun showMediaPicker() {
        // Shown on the child fragment manager, so the sheet is tied to this fragment.
        MediaPickerBottomSheet
            .newInstance(true)
            .show(childFragmentManager, "choose_media_type")
    }

    override fun openLink(url: String) {
        LinkSelectedBottomSheetDialogFragment.newInstance(url)
            .show(parentFragmentManager, "LinkSelectedBottomSheetDialogFragment")
    }

    override fun onLinkClicked(url: String) {
        // The same url is passed for both of the presenter's url arguments.
        presenter.onLinkClicked(url, url)
    }

    override fun onShareLinkClicked(url: String) {
        presenter.copyLink(url)
    }

    override fun showCopied() {
        SnackbarEvent.showNeutral(getString(R.string.message_copied))
    }

    override fun showUnarchiveDialog() {
        SnackbarEvent.showNeutral(getString(R.string.unarchive_message))
    }

    override fun onItemLongPress(item: ConversationMessage) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_message_title)
            .setMessage(R.string.delete_message_description)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ ->
                showDeleteError()
            }
            .show()
    }

    override fun clearMessageInput() {
        binding?.newMessageView?.messageInput = ""
    }

    override fun hideTyping() {
        binding?.newMessageView?.setTyping(false)
    }

    override fun showTyping() {
        binding?.newMessageView?.setTyping(true)
    }

    override fun getTrackingName(): String {
        return "Conversations Details"
    }

    /**
     * Only clears the selection; the selection observer then runs updateState, which hides the
     * message actions and disables the back callback.
     */
    override fun removeListeners() {
        selectionTracker?.clearSelection()
    }
    // endregion
}
