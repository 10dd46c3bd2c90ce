/*
 * Shows conversation messages in a RecyclerView, with one row per message. Each row renders the
 * message's HTML text with medicine links, attachment views chosen by MIME type, an optional link
 * preview and a selection highlight. Image downloads and link previews arrive as LiveData observed
 * on the activity's lifecycle. Image results pass through applyImageResult, which can retry a
 * failed download once. filterMessages stores the current query in searchText and the matching
 * positions in selectedIds. It then refreshes the affected rows with a ConversationPayload, and
 * every later full bind reads searchText for highlighting.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.presentation.details.widget.LinkPreview
import nl.melleRa.ui.widgets.StyledTextView
import unnamed.Resource.ResourceStatus

/**
 * Binds messages from the ListAdapter's currentList, diffed by MessageDiffCallback, and acts as
 * the SearchResultsHolder for in-conversation search.
 */
class ConversationMessageAdapter(
        private val activity: FragmentActivity,
        private val presenter: ConversationPresenter,
        private val resource: MessageFormatterContract,
        private val timeoutPresenter: SessionTimeoutPresenter,
        private val downloadImage: ImageDownloader,
        private val loadLinkPreviewData: LinkPreviewLoader,
) : ListAdapter<ConversationMessage, ConversationViewHolder>(MessageDiffCallback()),
        SearchResultsHolder {

        /**
         * When null, or when the message is not selected, the row background is cleared in
         * onBindViewHolder.
         */
        private var selection: SelectionTracker<String>? = null

        private val inflater = LayoutInflater.from(activity)

        /**
         * Adapter positions that matched the last search; filterMessages reads the previous value
         * to refresh rows that no longer match.
         */
        private val selectedIds = MutableLiveData<List<Int>>()

        /**
         * Either empty or a query at least two characters long and not blank, as filterMessages
         * enforces; it is stored untrimmed.
         */
        private var searchText: String = ""

        override fun getSearchText(): String = searchText

        /**
         * Stable ids come from getItemId, which returns messageId, so message ids must be unique
         * within the list.
         */
        init {
                setHasStableIds(true)
                // Pending scroll-state restoration waits until the adapter holds at least one
                // item.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }

        /**
         * Video attachments start a download through the presenter. Audio saves, PDF saves
         * locally, and all other types use onAttachmentClick.
         */
        private fun bindVideoAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_video)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.downloadAttachment(attachment) }
                // No load happens here, so the progress indicator stays hidden.
                fileView.setProgressVisible(false)
        }

        /**
         * Rebuilds the attachment container for one side of the row from scratch, so repeated
         * binds from recycling or retries never stack file views. Example: an empty message with
         * one PNG attachment hides the text view and leaves a single image FileDownloadView.
         */
        private fun bindAttachments(
                message: String,
                view: StyledTextView,
                layout: LinearLayout,
                button: ImageButton,
                list: List<ConversationAttachment>,
                retryOnError: Boolean,
        ) {
                // Starts hidden; an image failure in applyImageResult makes it visible again.
                button.visibility = View.GONE
                // Removing the old views detaches them, so their pending download observers see a
                // null parent and stop updating them.
                layout.removeAllViews()
                view.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
                for (attachment in list) {
                        val context = layout.context
                        val fileView = FileDownloadView(context)
                        // The highlight is set before the type-specific binding, so the filename
                        // shows the current search term.
                        fileView.setHighlight(searchText)
                        layout.addView(fileView)
                        val mimeType = attachment.mimeType
                        // Branches compare mimeType with MimeType values by exact string equality;
                        // any value that matches none of them falls through to the generic branch.
                        when {
                                listOf(
                                        MimeType.AUDIO_M4A.value,
                                        MimeType.AUDIO_MP3.value,
                                        MimeType.AUDIO_MPEG.value,
                                        MimeType.AUDIO_WAV.value
                                ).contains(mimeType) -> bindAudioAttachment(
                                        fileView,
                                        attachment
                                )

                                listOf(
                                        MimeType.DOC.value,
                                        MimeType.DOCX.value
                                ).contains(mimeType) -> bindDocumentAttachment(
                                        fileView,
                                        attachment
                                )

                                listOf(
                                        MimeType.IMAGE_GIF.value,
                                        MimeType.IMAGE_JPG.value,
                                        MimeType.IMAGE_JPEG.value,
                                        MimeType.IMAGE_PNG.value
                                ).contains(mimeType) -> {
                                        // Image tiles get a transparent background so the bitmap
                                        // is not framed by the view's default colour.
                                        fileView.setBackgroundColor(
                                                ContextCompat.getColor(
                                                        layout.context, android.R.color.transparent
                                                )
                                        )
                                        // The failure listener rebuilds every attachment of this
                                        // message with retryOnError false. After a manual tap, an
                                        // error shows the failure state at once instead of
                                        // retrying automatically.
                                        bindImageAttachment(attachment, fileView, button, retryOnError) {
                                                bindAttachments(
                                                        message,
                                                        view,
                                                        layout,
                                                        button,
                                                        list,
                                                        retryOnError = false
                                                )
                                        }
                                }

                                listOf(
                                        MimeType.TEXT_COMMA_SEPARATED_VALUES.value,
                                        MimeType.TEXT_CSV.value,
                                        MimeType.XLS.value,
                                        MimeType.XLSX.value
                                ).contains(mimeType) -> bindSpreadsheetAttachment(
                                        fileView,
                                        attachment
                                )

                                mimeType == MimeType.PDF.value -> bindPdfAttachment(fileView, attachment)
                                mimeType == MimeType.VIDEO_MP4.value -> bindVideoAttachment(fileView, attachment)
                                else -> {
                                        // Unrecognised types are logged and get the blank-file
                                        // icon.
                                        Logger.info("General mime type found: ${attachment.mimeType}")
                                        bindGenericAttachment(fileView, attachment)
                                }
                        }
                }
        }

        /**
         * Shows a preview for the first URL found in the message, or hides the preview view.
         */
        private fun bindLinkPreview(
                message: String,
                preview: LinkPreview,
        ) {
                val url = HtmlUtils.extractFirstUrl(message)
                // A fresh token per bind marks which bind owns the view; a recycled view gets a
                // new token, so results from an earlier bind are dropped by the identity check
                // below.
                val bindToken = Any()
                preview.tag = bindToken
                if (url != null) {
                        // The observer follows the activity's lifecycle, not the row's, so it can
                        // fire after the view has been rebound; the token check covers that case.
                        loadLinkPreviewData.load(url).observe(activity) { result ->
                                if (preview.tag !== bindToken) return@observe
                                val previewData = result.data
                                // Any status other than SUCCESS, including loading, hides the
                                // preview, as do missing or invalid data.
                                if (result.status == ResourceStatus.SUCCESS && previewData != null && previewData.isValid) {
                                        preview.bind(title = previewData.title, subtitle = previewData.description, source = previewData.siteUrl, thumbnailUrl = previewData.imageUrl)
                                        preview.setOnClickListener {
                                                presenter.onLinkClicked(
                                                        previewData.url ?: "", url
                                                )
                                        }
                                        preview.visibility = View.VISIBLE
                                } else {
                                        preview.visibility = View.GONE
                                }
                        }
                } else {
                        // With no URL the token is still replaced, so a late result from a
                        // previous bind cannot show a stale preview.
                        preview.visibility = View.GONE
                }
        }

        /**
         * Each call starts its own MEDIUM-size download observation; results are ignored once
         * fileView has been removed from its container by a later bindAttachments.
         */
        private fun bindImageAttachment(
                attachment: ConversationAttachment,
                fileView: FileDownloadView,
                errorButton: ImageButton,
                retryOnError: Boolean,
                retryListener: View.OnClickListener,
        ) {
                downloadImage.download(attachment, ImageSize.MEDIUM).observe(activity) { result ->
                        if (fileView.parent == null) return@observe
                        applyImageResult(attachment, result, fileView, errorButton, retryOnError, retryListener)
                }
        }

        /**
         * Only stores the tracker; rows pick up the selection state on their next bind.
         */
        fun setSelection(selection: SelectionTracker<String>?) {
                this.selection = selection
        }

        /**
         * Always returns the same LiveData instance that filterMessages updates.
         */
        override fun getSearchState(): MutableLiveData<List<Int>> =
                selectedIds

        /**
         * Full bind: builds the HTML text, wires both retry buttons, fills the patient side (Local
         * views) or the practitioner side, and then sets accessibility text and the selection
         * background.
         */
        override fun onBindViewHolder(
                holder: ConversationViewHolder,
                position: Int,
        ) {
                val binding = holder.binding
                val message = currentList[position]
                binding.setMessage(message)
                // text is built step by step: first the URLs are turned into links, then each
                // medicine link is applied to the previous result.
                var text = HtmlUtils.addHtmlUrls(message.message)
                val medicineLink = message.medicineLink
                if (medicineLink != null) {
                        // The comma-separated list loses trailing empty entries and
                        // case-insensitive duplicates, keeping the first spelling. Example:
                        // "Aspirin,aspirin,Ibuprofen," gives [Aspirin, Ibuprofen]. An empty entry
                        // in the middle, as in "a,,b", is kept.
                        val uniqueLinks =
                                medicineLink.split(",").dropLastWhile { it.isEmpty() }
                                        .distinctBy { it.lowercase(Locale.ROOT) }
                        for (link in uniqueLinks) {
                                text = HtmlUtils.linkMedicine(link, text)
                        }
                }
                // Both retry buttons are reset on every bind, because a recycled holder may still
                // show one from an earlier message.
                binding.buttonImageErrorPatient.visibility = View.GONE
                // Tapping retry rebuilds the patient-side attachments with automatic retry enabled
                // again. It uses the text and message captured at bind time.
                binding.buttonImageErrorPatient.setOnClickListener {
                        binding.buttonImageErrorPatient.visibility = View.GONE
                        val currentText = text
                        val textView = binding.messageLocal
                        val layout = binding.containerLocal
                        val button = binding.buttonImageErrorPatient
                        val list = message.attachments
                        bindAttachments(
                                currentText,
                                textView,
                                layout,
                                button,
                                list,
                                retryOnError = true
                        )
                }
                // Same retry wiring for the practitioner-side views.
                binding.buttonImageErrorPractitioner.visibility = View.GONE
                binding.buttonImageErrorPractitioner.setOnClickListener {
                        binding.buttonImageErrorPractitioner.visibility = View.GONE
                        val currentText = text
                        val textView = binding.message
                        val layout = binding.container
                        val button = binding.buttonImageErrorPractitioner
                        val list = message.attachments
                        bindAttachments(
                                currentText,
                                textView,
                                layout,
                                button,
                                list,
                                retryOnError = true
                        )
                }
                // Only PATIENT messages use the Local views; every other sender type, system
                // messages included, uses the practitioner views.
                if (message.senderType == SenderType.PATIENT) {
                        HtmlUtils.setHtmlText(
                                binding.messageLocal, text, HtmlTagHandler()
                        )
                        // Highlights the searchText that is current at bind time; later query
                        // changes arrive through the payload bind.
                        binding.messageLocal.highlightedWord = searchText
                        binding.messageLocal.activateClicks(
                                { presenter.onLinkClicked(it, it) }, { presenter.onLinkLongClick(it, it) }
                        )
                        binding.sentAtLocal.text = resource.formatDateTime(message.sentAt)
                        val currentText = text
                        val textView = binding.messageLocal
                        val layout = binding.containerLocal
                        val button = binding.buttonImageErrorPatient
                        val list = message.attachments
                        bindAttachments(
                                currentText,
                                textView,
                                layout,
                                button,
                                list,
                                retryOnError = true
                        )
                        val previewText = text
                        val preview = binding.linkPreviewPatient
                        bindLinkPreview(previewText, preview)
                } else {
                        // System messages are wrapped in an italic tag before rendering.
                        if (message.isSystemMessage) {
                                HtmlUtils.setHtmlText(
                                        binding.message, "<i>$text</i>", HtmlTagHandler()
                                )
                        } else {
                                HtmlUtils.setHtmlText(
                                        binding.message, text, HtmlTagHandler()
                                )
                        }
                        binding.message.highlightedWord = searchText
                        binding.senderName.setTextColor(resource.getSenderColor(message.senderNameColor))
                        binding.message.activateClicks(
                                { presenter.onLinkClicked(it, it) }, { presenter.onLinkLongClick(it, it) }
                        )
                        binding.sentAt.text = resource.formatDateTime(message.sentAt)
                        val currentText = text
                        val textView = binding.message
                        val layout = binding.container
                        val button = binding.buttonImageErrorPractitioner
                        val list = message.attachments
                        bindAttachments(
                                currentText,
                                textView,
                                layout,
                                button,
                                list,
                                retryOnError = true
                        )
                        val previewText = text
                        val preview = binding.linkPreviewPractitioner
                        bindLinkPreview(previewText, preview)
                }
                val view = binding.root
                // The formatter supplies a spoken description of the whole message for
                // accessibility.
                view.contentDescription =
                        resource.formatMessage(message)
                binding.detailsButton.setOnClickListener {
                        presenter.onMessageClick(
                                message
                        )
                }
                // The tracker is queried with messageId converted to a String.
                if (selection?.isSelected(message.messageId.toString()) == true) {
                        binding.root.background = resource.highlightBackground()
                } else {
                        binding.root.background = null
                }
                // Applies the data-binding changes now instead of on the next frame, so the row is
                // measured with its new content.
                binding.executePendingBindings()
        }

        /**
         * Only the first payload is examined. A ConversationPayload from filterMessages takes the
         * lighter holder.bindPayload path, and anything else, including no payload, falls back to
         * a full bind.
         */
        override fun onBindViewHolder(
                holder: ConversationViewHolder,
                position: Int,
                payloads: MutableList<Any>,
        ) {
                when (val firstPayload = payloads.firstOrNull()) {
                        is ConversationPayload -> {
                                holder.bindPayload(firstPayload.payload)
                        }

                        else -> {
                                onBindViewHolder(holder, position)
                        }
                }
        }

        override fun getItemCount(): Int {
                return currentList.size
        }

        /**
         * Backs the stable ids enabled in init.
         */
        override fun getItemId(position: Int): Long = currentList[position].messageId

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
        ): ConversationViewHolder {
                // Not attached here, because the RecyclerView adds the row itself.
                val binding = ConversationItemBinding.inflate(inflater, parent, false)
                return ConversationViewHolder(binding)
        }

        /**
         * Records the new query, collects the indices of matching messages and refreshes both the
         * old and the new matches. Example: with earlier matches [1, 4] and new matches [4, 7],
         * rows 4, 7 and 1 are each notified once.
         */
        fun filterMessages(searchText: String) {
                val matches = mutableListOf<Int>()

                // Queries that are blank or one character long clear the search, so previously
                // highlighted rows are refreshed with an empty searchText.
                if (searchText.isNotBlank() && searchText.length >= 2) {
                        this.searchText = searchText
                        currentList.forEachIndexed { index, message ->
                                if (SearchResultsHolder.Helper.matchesSearch(this, message, searchText)) {
                                        matches.add(index)
                                }
                        }
                } else {
                        this.searchText = ""
                }
                val changedItems = mutableListOf<Int>()
                changedItems.addAll(matches)
                // Old matches are included so rows that stop matching lose their highlight.
                selectedIds.value?.let { changedItems.addAll(it) }
                // Setting LiveData.value requires the main thread, so this method must be called
                // there.
                selectedIds.value = matches.toList()
                changedItems.distinct().forEach {
                        // Every notified row receives the same payload with the query now in
                        // effect.
                        notifyItemChanged(it, ConversationPayload(this.searchText))
                }
        }

        /**
         * Rows are identified by messageId. Contents count as equal when the text and
         * messageStatus match, so changes to other fields do not trigger a rebind through a list
         * update.
         */
        private class MessageDiffCallback : DiffUtil.ItemCallback<ConversationMessage>() {

                override fun areItemsTheSame(
                        oldItem: ConversationMessage, newItem: ConversationMessage,
                ): Boolean {
                        return oldItem.messageId == newItem.messageId
                }

                override fun areContentsTheSame(
                        oldItem: ConversationMessage, newItem: ConversationMessage,
                ): Boolean {
                        return oldItem.message == newItem.message && oldItem.messageStatus == newItem.messageStatus
                }
        }

        /**
         * Audio attachments are saved through the presenter instead of being opened.
         */
        private fun bindAudioAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_music)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.saveAttachment(attachment) }
                fileView.setProgressVisible(false)
        }

        /**
         * Spreadsheets, including both CSV variants, open through onAttachmentClick.
         */
        private fun bindSpreadsheetAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_excel)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.onAttachmentClick(attachment) }
                fileView.setProgressVisible(false)
        }

        private fun bindDocumentAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_word)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.onAttachmentClick(attachment) }
                fileView.setProgressVisible(false)
        }

        private fun bindGenericAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_blank)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.onAttachmentClick(attachment) }
                fileView.setProgressVisible(false)
        }

        /**
         * PDFs are saved locally through the presenter.
         */
        private fun bindPdfAttachment(
                fileView: FileDownloadView,
                attachment: ConversationAttachment,
        ) {
                fileView.setIcon(R.drawable.ic_file_pdf)
                fileView.showFilename(attachment.filename)
                fileView.setOnClickListener { presenter.saveAttachmentLocally(attachment) }
                fileView.setProgressVisible(false)
        }


        /**
         * Maps one download state onto the tile and the side's error button. LOADING shows
         * progress. SUCCESS decodes the bitmap, or shows the failure state if decoding returns
         * null. SESSION_TIMEOUT goes to the timeout presenter. ERROR either retries once or shows
         * the failure state. Other statuses change nothing.
         */
        private fun applyImageResult(
                attachment: ConversationAttachment,
                result: Resource<*>,
                fileView: FileDownloadView,
                button: ImageButton,
                retryOnError: Boolean,
                listener: View.OnClickListener,
        ) {
                when (result.status) {
                        ResourceStatus.LOADING -> {
                                fileView.hideActionImage()
                                fileView.setProgressVisible(true)
                                button.visibility = View.GONE
                        }

                        ResourceStatus.SUCCESS -> {
                                // The downloader's data is expected to be the raw image bytes; a
                                // SUCCESS with null data leaves the tile as it was.
                                val bytes = result.data as ByteArray?
                                if (bytes != null) {
                                        try {
                                                val bitmap =
                                                        BitmapFactory.decodeByteArray(
                                                                bytes, 0, bytes.size
                                                        )
                                                // decodeByteArray returns null for bytes it cannot
                                                // decode; this is shown the same way as a failed
                                                // download.
                                                if (bitmap == null) {
                                                        fileView.showFailedDownload(listener)
                                                        fileView.setProgressVisible(false)
                                                        button.visibility = View.VISIBLE
                                                        return
                                                }
                                                fileView.showBitmap(bitmap) {
                                                        // The owning message is looked up in currentList
                                                        // when the image is tapped, not when it is bound.
                                                        val message = currentList.first { it.messageId == attachment.messageId }
                                                        presenter.onAttachmentOpen(
                                                                message, attachment
                                                        )
                                                }
                                                fileView.setProgressVisible(false)
                                                button.visibility = View.GONE
                                        } catch (error: OutOfMemoryError) {
                                                // Running out of memory while decoding ends the
                                                // screen. The caller gets RESULT_OK with the boolean
                                                // extra out_of_memory set to true.
                                                Logger.logException(error, "Out of memory")
                                                val hostActivity = activity
                                                val intent =
                                                        Intent().apply { putExtra("out_of_memory", true) }
                                                hostActivity.setResult(Activity.RESULT_OK, intent)
                                                activity.finish()
                                        }
                                }
                        }

                        ResourceStatus.SESSION_TIMEOUT -> {
                                timeoutPresenter.handleTimeout()
                        }

                        ResourceStatus.ERROR -> {
                                // An automatic retry calls bindImageAttachment with retryOnError
                                // false, so a second error shows the failure state and there is at
                                // most one automatic retry per bind.
                                if (retryOnError) {
                                        bindImageAttachment(attachment, fileView, button, false, listener)
                                } else {
                                        fileView.showFailedDownload(listener)
                                        fileView.setProgressVisible(false)
                                        button.visibility = View.VISIBLE
                                }
                        }

                        else -> Unit
                }
        }

        companion object
}
