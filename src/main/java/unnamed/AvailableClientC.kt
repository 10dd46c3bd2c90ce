/*
 * Builds the localized strings and drawables that the conversation list rows show, all through the
 * Context it is given. These are the content description, sent and draft icons, an icon and label
 * for the last message's attachment type, the representation label and the unread count.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import nl.melleRa.R

/** The texts and icons of the rows of the conversation list. */
class AvailableClientC(private val context: Context) {

    fun getContentDescription(item: ConversationInfo): String =
        context.getString(R.string.conversations_item_description, item.title, item.instanceName, item.numberOfUnreadMessages)

    fun getSentIcon(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_message_sent)

    fun getSavedMessageIcon(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_message_draft)

    /** The icon of a last message that is an attachment: image, audio, video or document. */
    fun getMessageTypeIcon(type: SubjectValue): Drawable? = ContextCompat.getDrawable(
        context,
        when (type) {
            // Image, audio and video each get their own icon; every other type falls back to the
            // blank file icon.
            SubjectValue.IMAGE -> R.drawable.ic_file_image
            SubjectValue.AUDIO -> R.drawable.ic_file_music
            SubjectValue.VIDEO -> R.drawable.ic_file_video
            else -> R.drawable.ic_file_blank
        },
    )

    /**
     * Follows the same choice as getMessageTypeIcon: any type other than image, audio or video
     * reads as a document.
     */
    fun getMessageTypeText(type: SubjectValue): String = context.getString(
        when (type) {
            SubjectValue.IMAGE -> R.string.conversations_last_message_image
            SubjectValue.AUDIO -> R.string.conversations_last_message_audio
            SubjectValue.VIDEO -> R.string.conversations_last_message_video
            else -> R.string.conversations_last_message_document
        },
    )

    fun formatTitle(title: String): String = title

    fun getLabelText(label: SenderInfo): String =
        context.getString(R.string.conversations_label_representing, label.representing, label.parentName)

    /**
     * count both picks the plural form and fills the format argument. Example: 1 selects the "one"
     * form with 1 written into it.
     */
    fun getUnreadCountDescription(count: Int): String =
        context.resources.getQuantityString(R.plurals.conversations_unread_count, count, count)
}
