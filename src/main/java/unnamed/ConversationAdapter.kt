/*
 * Shows a list of conversation items as alert rows or conversation rows, with an optional extra
 * archived row after the last item. getItemViewType picks each row's type, either from the item's
 * own type or TYPE_ARCHIVED for the extra last position. onCreateViewHolder inflates the matching
 * binding, and bindItem then sends each holder to a bind method based on both the binding class
 * and the item class. The items list is replaced as a whole by setItems, and the RecyclerView
 * captured on attach is used to size the archived row. Clicks on conversation rows and alert
 * actions go to onConversationDataClicked, the archived button goes to archivedClickHandler, and
 * links in alert text go to linkClickListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import nl.melleRa.ui.widgets.ProfileImageView

/**
 * resource supplies every label, icon and accessibility text for conversation rows.
 * getSavedConversationMessage is looked up by conversation id to decide whether a saved-message
 * status is shown.
 */
class ConversationAdapter(
    private val linkClickListener: AnalyticsSink?,
    private val resource: AvailableClientC,
    private val onConversationDataClicked: (ConversationListItem) -> Unit,
    private val archivedClickHandler: (() -> Unit)? = null,
    private val getSavedConversationMessage: (Long) -> CharSequence?,
) : RecyclerView.Adapter<BindingViewHolder>() {
    companion object {
        /**
         * Must differ from every ConversationAlertType viewType. If it did not, the earlier ALERT
         * or CONVERSATION_INFO branch in onCreateViewHolder would match first and the archived row
         * would get the wrong layout.
         */
        private const val TYPE_ARCHIVED = -9999
    }

    private var items = emptyList<ConversationListItem>()
    /**
     * Stays null until onAttachedToRecyclerView runs. While it is null, bindArchived leaves the
     * archived row at its own height.
     */
    private var recyclerView: RecyclerView? = null

    fun setItems(items: List<ConversationListItem>) {
        this.items = items
        // Rebinds every row, including the archived row that getItemCount adds after the items.
        notifyDataSetChanged()
    }

    private fun bindArchived(binding: ListItemConversationArchivedBinding) {
        // Limit the archived row to the space left below it in the list
        binding.root.post {
            val top = binding.root.top
            val height = recyclerView?.height?.minus(top)
            val desiredHeight = height?.coerceAtMost(binding.root.height) ?: binding.root.height
            // Layout params are only changed when the height differs, so a row that already fits
            // does not request another layout.
            if (binding.root.height != desiredHeight) {
                binding.root.updateLayoutParams {
                    this.height = desiredHeight
                }
            }
        }
        binding.archivedButton.setOnClickListener {
            archivedClickHandler?.invoke()
        }
    }

    /**
     * Binds the view holder with the correct binding and the correct data from the items array
     */
    fun bindItem(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding
        // The archived check comes first because the archived position equals items.size, and
        // items[position] would be out of range there.
        if (binding is ListItemConversationArchivedBinding) {
            bindArchived(binding)
            return
        }
        val item = items[position]
        // Both the item class and the binding class must match. Any other pair, such as a fallback
        // binding for an unknown view type, is only logged and the row is left unbound.
        if (item is AlertData && binding is ListItemAlertBinding) {
            bindAlert(binding, item)
        } else if (item is ConversationInfo && binding is ListItemConversationsBinding) {
            bindConversation(holder, binding, item)
        } else {
            Logger.info("No binding for view holder found")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    private fun bindAlert(binding: ListItemAlertBinding, item: AlertData) {
        binding.notificationTitle.text = item.title
        // Links in the text are turned into HTML URLs before rendering. A tapped URL is passed as
        // both arguments to logPair, and nothing is logged when linkClickListener is null.
        val data: String = HtmlUtils.addHtmlUrls(item.text)
        HtmlUtils.setHtmlText(binding.notificationDescription, data, HtmlTagHandler())
        binding.notificationDescription.activateClicks({ url ->
            linkClickListener?.logPair(url, url)
        })
        // Each known alert type sets its own background colour, text colour and icon. Any other
        // type gets no styling in this method.
        when (item.alertType) {
            AlertType.DANGER -> {
                applyAlertStyle(
                    binding,
                    item,
                    ThemeResIds.alertDangerBackground,
                    ThemeResIds.alertDangerText,
                    DrawableIds.icAlertDanger,
                )
            }

            AlertType.INFO -> applyAlertStyle(
                binding,
                item,
                ThemeResIds.alertInfoBackground,
                ThemeResIds.alertInfoText,
                DrawableIds.icAlertInfo,
            )

            AlertType.SUCCESS -> applyAlertStyle(
                binding,
                item,
                ThemeResIds.alertSuccessBackground,
                ThemeResIds.alertSuccessText,
                DrawableIds.icAlertSuccess,
            )

            AlertType.WARNING -> applyAlertStyle(
                binding,
                item,
                ThemeResIds.alertWarningBackground,
                ThemeResIds.alertWarningText,
                DrawableIds.icAlertWarning,
            )

            else -> {
            }
        }
    }

    private fun bindConversation(
        holder: BindingViewHolder,
        binding: ListItemConversationsBinding,
        item: ConversationInfo,
    ) {
        binding.setItem(item)
        binding.root.contentDescription = resource.getContentDescription(item)
        // The first matching case wins. A sent message without a reply comes first, then a
        // non-blank saved message when nothing is unread, and otherwise the last message. Example:
        // two unread messages plus a saved draft fall through to the last-message case.
        when {
            item.hasSentMessage && !item.hasReply -> {
                binding.lastMessageIcon.visibility = View.VISIBLE
                binding.lastMessageIcon.setImageDrawable(resource.getSentIcon())
                binding.lastMessageText.text = binding.root.context.getString(StringResIds.conversationSentStatus)
            }
            // Saved message is available
            item.numberOfUnreadMessages <= 0 && getSavedConversationMessage(item.conversationId)?.isNotBlank() == true -> {
                binding.lastMessageIcon.visibility = View.VISIBLE
                binding.lastMessageIcon.setImageDrawable(resource.getSavedMessageIcon())
                binding.lastMessageText.text = binding.root.context.getString(StringResIds.conversationSavedMessage)
            }
            else -> {
                // The let block ends in an assignment, so it yields Unit and never null. run
                // therefore executes only when attachmentSubjectValue is null, which hides the
                // icon and shows the HTML subject as plain text.
                item.lastMessage.attachmentSubjectValue?.let { type ->
                    binding.lastMessageIcon.visibility = View.VISIBLE
                    binding.lastMessageIcon.setImageDrawable(resource.getMessageTypeIcon(type))
                    binding.lastMessageText.text = resource.getMessageTypeText(type)
                } ?: run {
                    binding.lastMessageIcon.visibility = View.GONE
                    binding.lastMessageText.text = HtmlUtils.toPlainText(item.lastMessage.attachmentSubject)
                }
            }
        }
        binding.conversationTitle.text = resource.formatTitle(item.title)
        val profileImageView = binding.profileImage
        var data = item.practitionerImage;
        var data2 = item.practitionerImageUrl;
        bindProfileImage(profileImageView, data, data2)
        bindLabel(binding, item)
        bindUnreadCount(item, binding)
        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            onConversationDataClicked(item)
        }
        // Applies the data-binding changes from setItem right away instead of on the next frame,
        // so the row draws with its new values.
        binding.executePendingBindings()
    }

    private fun bindLabel(binding: ListItemConversationsBinding, item: ConversationInfo) {
        // The label is hidden first so a recycled row without a label does not keep the previous
        // row's label.
        binding.conversationLabel.visibility = View.GONE
        val type = item.label
        type?.let {
            binding.conversationLabel.text = resource.getLabelText(it)
            binding.conversationLabel.visibility = View.VISIBLE
        }
    }

    private fun bindUnreadCount(item: ConversationInfo, binding: ListItemConversationsBinding) {
        // Both branches set the title colour because rows are recycled. A count of zero or below
        // hides the badge and uses the read colour.
        if (item.numberOfUnreadMessages > 0) {
            binding.unreadBadge.visibility = View.VISIBLE
            binding.unreadCount.text = item.numberOfUnreadMessages.toString()
            binding.unreadCount.contentDescription = resource.getUnreadCountDescription(item.numberOfUnreadMessages)
            binding.conversationTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ThemeResIds.unreadTitleText,
                ),
            )
        } else {
            binding.unreadBadge.visibility = View.GONE
            binding.conversationTitle.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    ThemeResIds.readTitleText,
                ),
            )
        }
    }

    private fun applyAlertStyle(
        binding: ListItemAlertBinding,
        item: AlertData,
        backgroundColorRes: Int,
        textColorRes: Int,
        iconRes: Int,
    ) {
        binding.notificationBackground.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                backgroundColorRes,
            ),
        )
        binding.notificationTitle.setTextColor(ContextCompat.getColor(binding.root.context, textColorRes))

        // The icon is placed in the left slot of the title and tinted with the same colour as the
        // title text. If the drawable cannot be loaded, the title gets no icon.
        binding.notificationTitle.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(binding.root.context, iconRes)?.apply {
                setTint(
                    ContextCompat.getColor(
                        binding.root.context,
                        textColorRes,
                    ),
                )
            },
            null,
            null,
            null,
        )
        // The action button sends the alert item to the same callback that conversation rows use.
        if (item.hasAction) {
            binding.notificationAction.visibility = View.VISIBLE
            binding.notificationAction.setOnClickListener {
                onConversationDataClicked(item)
            }
        } else {
            binding.notificationAction.visibility = View.GONE
        }
    }

    private fun bindProfileImage(view: ProfileImageView, profileImageBytes: ByteArray?, profileImageUrl: String?) {
        // A URL takes precedence over image bytes. When neither is present, the fallback image is
        // shown.
        if (profileImageUrl != null) {
            view.setProfileImageFromUrl(null, profileImageUrl)
        } else if(profileImageBytes != null) {
                view.setProfileImageFromBytes(null, profileImageBytes)
        } else {
            view.showFallback()
        }
    }

    override fun getItemCount(): Int {
        // Example: with three items and showArchived true, the count is 4 and position 3 is the
        // archived row.
        return if (showArchived) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (showArchived && items.size == position) TYPE_ARCHIVED else items[position].type.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type not listed here gets the fallback layout, which bindItem then logs as
        // unbound.
        val binding = when(viewType) {
            ConversationAlertType.ALERT.viewType -> ListItemAlertBinding.inflate(
                layoutInflater,
                parent,
                false,
            )

            ConversationAlertType.CONVERSATION_INFO.viewType -> ListItemConversationsBinding.inflate(
                layoutInflater,
                parent,
                false,
            )

            TYPE_ARCHIVED -> ListItemConversationArchivedBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
            else -> ListItemFallbackBinding.inflate(
                layoutInflater,
                parent,
                false,
            )
        }

        return BindingViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * This value is read by getItemCount and getItemViewType. Setting it triggers no notify call,
     * so a change only shows on the next refresh, such as setItems.
     */
    var showArchived = false
}
