/*
 * Presents one conversation's detail screen, connecting the view's callbacks to use cases and to
 * the navigator. observeConversation ties three LiveData streams to the view's lifecycle owner:
 * unread count, conversation details and conversation list. It also starts a details load when
 * nothing is cached yet. conversationInfo holds the last matching details item and is shared by
 * refreshInfo, exportMessages and getContent. A successful details load flushes messages the view
 * holds for sharing. Archive and unarchive results are reported through SnackbarEvent. onStart,
 * which onRefresh also calls, subscribes to the media picker again, so picked images reach the
 * navigator.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.Observer
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import unnamed.Resource.ResourceStatus

class ConversationPresenter(
    private val view: ConversationDetailsView,
    private val navigator: ConversationActions,
    private val resource: MessageFormatterContract,
    private val timeoutPresenter: SessionTimeoutPresenter,
    private val attachmentIsSharable: AttachmentSharableChecker,
    private val copyToClipboard: CopyToClipboard,
    private val getConversationDetails: ConversationSyncer,
    private val getConversationMessage: GetConversationMessage,
    private val clickNavigation: ClickNavigation,
    private val conversationHasNewMessages: ConversationHasNewMessages,
    private val observeConversationDetails: ObserveConversationDetails,
    private val observeConversationList: ObserveConversationList,
    private val observeKccConversationId: ObserveKccConversationId,
    private val observeMediaPicker: MediaPickerObserver,
    private val saveConversationMessage: SaveConversationMessage,
    private val saveReviewPromptDate: SaveReviewPromptDate,
    private val shouldShowReviewPrompt: ShouldShowReviewPrompt,
    private val trackReviewPromptShown: TrackReviewPromptShown,
    private val archiveConversation: ArchiveConversation,
    private val unarchiveConversation: ConversationReadMarker,
    private val trackEvent: EventTracker
) : BasePresenter(), ConversationInteractionListener {

    /**
     * Set only by handleConversationInfo and stays null until details for this view's conversation
     * arrive; refreshInfo and exportMessages return early while it is null.
     */
    private var conversationInfo: ConversationListItem? = null
    /**
     * Written when the media picker is subscribed; handleImagesSelected only checks that it is
     * non-null before removing observers.
     */
    private var imagesListener: Observer<List<Uri>>? = null

    private fun maybeShowReviewPrompt() {
        // Saving the date, tracking the event and showing the prompt all run only when the use
        // case returns true.
        if (shouldShowReviewPrompt.execute()) {
            saveReviewPromptDate.execute()
            trackReviewPromptShown.execute()
            ReviewPrompt.instance.show()
        }
    }

    private fun handleConversationInfo(cw: ConversationDetails?) {
        cw ?: return
        // Details emitted for any other conversation id are ignored, so they never replace the
        // cached info.
        if (cw.conversationId != view.getConversationId()) return

        // This throws ClassCastException if the item is not ConversationInfo.
        conversationInfo = cw.item as ConversationInfo
        view.showConversation(conversationInfo as ConversationInfo)
        if (cw.messages.isNotEmpty()) {
            view.setMessages(cw.messages)
            // The prompt is considered only when every message id is zero or more; a single id
            // such as -1 skips it.
            if (cw.messages.all { it.messageId >= 0 }) {
                maybeShowReviewPrompt()
            }
        }
    }

    private fun handleUnreadCount(unreadCount: Long?) {
        // A null or zero count does nothing; a count of 3 shows the badge and reloads details with
        // their default arguments.
        unreadCount?.let {
            if (it > 0) {
                view.showUnreadCount(it)
                loadDetails()
            }
        }
    }

    private fun refreshInfo() {
        val conversation = conversationInfo ?: return
        // With new messages it reloads with forceRefresh and showLoader both false; otherwise it
        // only re-shows the cached info when that is a ConversationInfo.
        if (conversationHasNewMessages.execute(view.getConversationId())) {
            loadDetails(false, false)
        } else if (conversation is ConversationInfo) {
            view.showConversation(conversation)
        }
    }

    private fun handleDetailsResult(k: Resource<ConversationDetails>, showLoader: Boolean) {
        when (k.status) {
            ResourceStatus.SUCCESS -> {
                // The loaded data is not passed on here; a non-null payload only triggers
                // shareMessages.
                if (k.data != null) shareMessages()
            }
            ResourceStatus.ERROR -> view.showError(k.message)
            ResourceStatus.LOADING -> {
                // LOADING shows the loader only when the caller asked for it, so background
                // reloads stay silent.
                if (showLoader) {
                    view.showLoading()
                }
            }
            ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
            else -> {
            }
        }
    }

    private fun shareMessages() {
        // A null list from the view means nothing is pending.
        val messages = view.getSharedMessages() ?: return

        messages.forEach { message ->
            if (message.attachments.isNotEmpty()) {
                navigator.sendAttachment(
                    view.getConversationId(),
                    null,
                    message.attachments.first()
                )
            } else {
                navigator.sendText(
                    view.getConversationId(),
                    null,
                    message.message
                )
            }
        }
        // Clearing afterwards stops a later successful load from sending the same messages again.
        view.clearSharedMessages()
    }


    private fun subscribeToMediaPicker() {
        // Earlier observers for this lifecycle owner are removed first, so repeated onStart calls
        // leave one observer instead of stacking several.
        observeMediaPicker.getLiveData().removeObservers(view.getLifecycleOwner())
        Observer<List<Uri>> { handleImagesSelected(it) }.let {
            observeMediaPicker.getLiveData().observe(view.getLifecycleOwner(), it)
            imagesListener = it
        }
    }

    private fun handleImagesSelected(uri: List<Uri>) {
        // An empty selection keeps the subscription. A non-empty one is sent and then every
        // observer for this owner is removed, so further picks need onStart to run again.
        if (uri.isNotEmpty()) {
            sendImages(uri)
            imagesListener?.let {
                observeMediaPicker.getLiveData().removeObservers(view.getLifecycleOwner())
            }
        }
    }

    override fun copyLink(url: String) {
        copyToClipboard.execute(url)
        view.showCopied()
    }

    override fun exportMessages() {
        // Returns when no conversation info is cached.
        val v = conversationInfo as ConversationInfo? ?: return
        view.currentMessages().let { messages ->
            navigator.markAsRead(view.getConversationId(), messages.map {
                resource.copyMessage(
                    v,
                    it
                )
            })
        }
    }

    override fun onLinkClicked(linkText: String, url: String) {
        // A false result from handleLink means it did not handle the link, so the view opens the
        // URL itself.
        if (!clickNavigation.handleLink(linkText, url)) {
            view.openLink(url)
        }
    }

    override fun downloadAttachment(attachment: ConversationAttachment) {
        // Only attachments with a positive messageId are acted on; zero or negative ids are
        // ignored, as in the other attachment handlers.
        if (attachment.messageId > 0) {
            navigator.openAttachment(attachment)
        }
    }

    override fun onUnarchive() {
        trackEvent.track(
            EventCategory.ARCHIVE,
            mapOf(EventKey.ACTION to EventScreen.UNARCHIVE)
        )
        // The result is observed on the view's lifecycle. SUCCESS shows a positive snackbar and
        // calls navigator.showLoading, ERROR shows its message or the generic one, and other
        // statuses are ignored.
        unarchiveConversation.markAsRead(view.getConversationId()).observe(
            view.getLifecycleOwner()
        ) {

            if (it.status == ResourceStatus.SUCCESS) {
                SnackbarEvent.showPositive(resource.unarchiveSuccessMessage())
                navigator.showLoading()
            } else if (it.status == ResourceStatus.ERROR) {
                SnackbarEvent.showNegative(it.message ?: resource.genericErrorMessage())
            }
        }
    }

    override fun onReadMore() {
        trackEvent.track(
            EventCategory.ARCHIVE,
            mapOf(EventKey.ACTION to EventScreen.READ_MORE)
        )
        navigator.hideLoading()
    }

    /**
     * Returns null when no info is cached or the info has no image.
     */
    override fun getContent(): ByteArray? = conversationInfo?.practitionerImage

    override fun loadDetails(forceRefresh: Boolean, showLoader: Boolean) {
        // Every call observes a new LiveData from getConversation, and each emission goes to
        // handleDetailsResult with the given showLoader.
        getConversationDetails.getConversation(
            view.getConversationId(),
            forceRefresh
        ).observe(view.getLifecycleOwner()) { k ->
            handleDetailsResult(k, showLoader)
        }
    }

    override fun saveAttachment(attachment: ConversationAttachment) {
        if (attachment.messageId > 0) {
            navigator.retryAttachment(attachment)
        }
    }

    override fun saveAttachmentLocally(attachment: ConversationAttachment) {
        if (attachment.messageId > 0) {
            navigator.removeAttachment(attachment)
        }
    }

    override fun onAttachmentClick(attachment: ConversationAttachment) {
        if (attachmentIsSharable.execute(attachment.mimeType)) {
            navigator.downloadAttachment(attachment)
        } else {
            view.showUnsupportedAttachment()
        }
    }

    override fun onAttachmentOpen(message: ConversationMessage, attachment: ConversationAttachment) {
        if (attachment.messageId > 0) {
            navigator.editMessage(message, attachment)
        }
    }

    override fun onRefresh() {
        onStart()
    }

    override fun onArchive() {
        trackEvent.track(
            EventCategory.ARCHIVE,
            mapOf(EventKey.ACTION to EventScreen.ARCHIVE)
        )
        archiveConversation.execute(view.getConversationId()).observe(
            view.getLifecycleOwner()
        ) {
            // Same handling as unarchive: SUCCESS shows the archive message, ERROR shows its
            // message or the generic text.
            if (it.status == ResourceStatus.SUCCESS) {
                SnackbarEvent.showPositive(resource.archiveSuccessMessage())
                navigator.showLoading()
            } else if (it.status == ResourceStatus.ERROR) {
                SnackbarEvent.showNegative(it.message ?: resource.genericErrorMessage())
            }
        }
    }

    override fun onArchiveDetailsToggled(show: Boolean, archived: Boolean) {
        // For example, show=false with archived=true tracks HIDE as the action and ARCHIVED as the
        // state.
        val screen = if (show) EventScreen.SHOW else EventScreen.HIDE
        val status = if (archived) EventScreen.ARCHIVED else EventScreen.CLOSED
        trackEvent.track(
            EventCategory.ARCHIVE_DETAILS_TOGGLE,
            mapOf(
                EventKey.ACTION to screen,
                EventKey.STATE to status
            )
        )
    }

    override fun onStart() {
        subscribeToMediaPicker()
        view.refreshMessages()
    }

    override fun onMessageClick(item: ConversationMessage) {
        view.showMessageDetail(item)
    }

    override fun onMessageOpen(item: ConversationMessage) {
        if (item.attachments.isNotEmpty()) {
            // Messages with attachments pass their first attachment's filename, parsed as a Uri;
            // the others pass their text.
            navigator.attachImage(
                view.getConversationId(),
                item.messageId,
                Uri.parse(item.attachments.first().filename)
            )
        } else {
            navigator.sendText(
                view.getConversationId(),
                item.messageId,
                item.message
            )
        }
    }

    override fun onCopyAllMessages() {
        val messages = view.currentMessages()
        messages.let {
            // Messages are separated by a blank line, and each becomes "[formatted date] text"
            // with HTML reduced to plain text.
            val allMessages = it.joinToString("\n\n") { message ->
                "[${resource.formatDate(message.sentAt)}] ${HtmlUtils.toPlainText(message.message)}"
            }

            copyToClipboard.execute(allMessages)
            view.showCopied()
        }
    }

    override fun loadConversation() {
        // A stored draft is put back into the input. Without one, onValidate runs, which either
        // shows the empty-input error or sends what the input holds.
        getConversationMessage.execute(view.getConversationId())?.let {
            view.setMessage(it)
        } ?: run { onValidate() }
        // The draft loader is hidden and the info refreshed whether or not a draft was found.
        view.hideDraftLoader()
        refreshInfo()
    }

    override fun saveDraft() {
        saveConversationMessage.execute(view.getConversationId(), view.getMessage())
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            view.refreshViews()
        } else {
            // Becoming hidden runs the same draft load and info refresh as loadConversation.
            loadConversation()
        }
    }

    override fun onLinkLongClick(linkText: String, url: String) {
        if (!clickNavigation.handleLink(linkText, url)) {
            clickNavigation.openUrl(url)
        }
    }

    override fun onSendMessage() {
        // The input is URL-encoded before sending and cleared only after the navigator call.
        navigator.sendText(view.getConversationId(), null, HtmlUtils.urlEncode(view.getMessage()))
        view.clearMessageInput()
    }

    override fun onBack() {
        navigator.clearInput()
    }

    override fun onValidate() {
        // Whitespace-only input counts as blank and is not sent.
        if (view.getMessage().isBlank()) {
            view.showEmptyInputError()
        } else {
            onSendMessage()
        }
    }

    override fun onRetry() {
        view.clearMessageInput()
    }

    override fun observeConversation() {
        // The unread-count stream is observed only for conversations that ConversationRepository
        // reports as active.
        if (ConversationRepository.isActive(view.getConversationId())) {
            observeKccConversationId.execute().observe(view.getLifecycleOwner()) {
                handleUnreadCount(it)
            }
        }
        observeConversationDetails.execute(view.getConversationId()).observe(
            view.getLifecycleOwner()
        ) {
            handleConversationInfo(it)
        }

        observeConversationList.execute().observe(
            view.getLifecycleOwner()
        ) {
            refreshInfo()
        }

        // Once details have been cached, later calls skip this initial load and rely on the
        // observed streams.
        if (conversationInfo == null) {
            loadDetails()
        }
    }

    fun sendImages(images: List<Uri>) {
        // The picked URIs go to the navigator's deleteMessages together with the conversation id.
        navigator.deleteMessages(view.getConversationId(), images)
    }

    override fun onViewClosed() = Unit
}
