/*
 * Reads a picked file's bytes, name and MIME type through the content resolver, base64-encodes the
 * bytes and hands everything to sendAttachment, which both uploaders share. sendAttachment keeps
 * the raw bytes and a LOADING placeholder in the session data, then uploads in the background. On
 * success the server's messages replace the placeholder; on error an ERROR placeholder does.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kotlin.random.Random
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import unnamed.Resource.ResourceStatus

/**
 * Sends a file the patient picked (a photo, after cropping) to a conversation, read from its URI.
 */
class UploadAttachmentToConversation(
    private val context: Context,
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val sendNonFatalError: ErrorReporter,
) {

    operator fun invoke(conversationId: Long, messageId: Long?, fileUri: String): LiveData<Resource<List<ConversationMessage>>> {
        val uri = Uri.parse(fileUri)
        val resolver = context.contentResolver
        // A stream that is missing or fails to read returns an UNKNOWN error resource at once, and
        // nothing is stored.
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        } ?: return MutableLiveData(Resource.error(context, ErrorType.UNKNOWN, null))
        // The name falls back from the display-name column to the URI's last path segment, then to
        // a fixed default.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "bijlage"
        // The type falls back from the resolver to the name's extension, then to JPEG.
        val mimeType = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name))
            ?: MimeType.IMAGE_JPEG.value
        return sendAttachment(
            conversationsInfoRepository, conversationsSessionDataRepository, sendNonFatalError,
            conversationId, messageId, Base64.encodeToString(bytes, Base64.NO_WRAP), name, mimeType,
        )
    }
}

/**
 * The upload both senders share. The attachment shows at once in a LOADING placeholder with a
 * negative id, its bytes kept under that id; the messages the server returns take its place, or it
 * turns ERROR for ResendMessagesService to send again.
 */
internal fun sendAttachment(
    conversationsInfoRepository: ConversationRepository,
    conversationsSessionDataRepository: ConversationDataSource,
    sendNonFatalError: ErrorReporter,
    conversationId: Long,
    messageId: Long?,
    data: String,
    name: String,
    mimeType: String,
): LiveData<Resource<List<ConversationMessage>>> {
    // A retry passes its existing id, so the same placeholder is replaced; a new send draws from
    // -2000 to -2, always negative, so the positive-id filter below skips it.
    val placeholderId = messageId ?: Random.nextLong(-2000L, -1L)
    val attachment = ConversationAttachment(-1L, placeholderId, name, mimeType)
    fun placeholder(status: MessageStatus) =
        ConversationMessage(placeholderId, "", null, false, Calendar.getInstance(), -1L, "", null, SenderType.PATIENT, status, listOf(attachment))
    conversationsSessionDataRepository.putAttachment(placeholderId, Base64.decode(data, Base64.DEFAULT))
    // A new send adds the placeholder, while a retry turns the existing one back to LOADING.
    if (messageId == null) {
        conversationsSessionDataRepository.storeMessages(conversationId, listOf(placeholder(MessageStatus.LOADING)), true)
    } else {
        conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, listOf(placeholder(MessageStatus.LOADING)))
    }
    return fetchInBackground(sendNonFatalError) {
        // Only positive ids count; for example, 12, 15 and -40 give 15, and a null or empty list
        // gives null.
        val lastKnown = (conversationsSessionDataRepository.getMessages(conversationId) as List<ConversationMessage>?)
            ?.filter { it.messageId > 0 }?.maxOfOrNull { it.messageId }
        val resource = conversationsInfoRepository.uploadAttachment(conversationId, data, name, mimeType, lastKnown)
        when (resource.status) {
            ResourceStatus.SUCCESS -> conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, resource.data ?: emptyList<ConversationMessage>())
            // Any other status, such as a session timeout, leaves the placeholder LOADING.
            ResourceStatus.ERROR -> conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, listOf(placeholder(MessageStatus.ERROR)))
            else -> Unit
        }
        resource
    }
}
