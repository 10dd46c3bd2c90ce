/*
 * Takes content that another app shares into this one (a single stream URI or plain text), or
 * resumes from state kept in ShareAttachmentHolder, and turns it into a pending patient
 * ConversationMessage. onCreate picks the path from the intent extras. A URI may need a storage
 * permission check below TIRAMISU, is then validated by the holder, and either becomes an
 * attachment message or ends in an error dialog whose OK button closes the activity. sendMessage
 * opens MainNavigationActivity with the message when checkLoginRequired(true) returns false, and
 * otherwise stores the message in the shared holder.
 */
package nl.melleRa.views.conversations.share

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import java.util.Calendar
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.views.main.MainNavigationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import unnamed.CameraPermissionChecker
import unnamed.ConversationAttachment
import unnamed.ConversationsLayoutIds
import unnamed.ErrorReporter
import unnamed.FileData
import unnamed.Logger
import unnamed.MessageStatus
import unnamed.PermissionDialog
import unnamed.SenderType
import unnamed.ShareAttachmentBinding
import unnamed.ShareAttachmentHolder
import unnamed.StringResIds
import unnamed.UriStatus

class ShareAttachmentActivity : ShareAttachmentBaseActivity() {

    override fun getScreenName(): String = "Share with conversation"

    lateinit var sendNonFatalError: ErrorReporter
    private lateinit var binding: ShareAttachmentBinding

    /**
     * Kept so the same URI can be handled again once the user answers the storage permission
     * request.
     */
    private var pendingUri: Uri? = null
    private var permissionGranted = false
    private val backPressCallback = BackPressCallback()

    /**
     * Resets the shared holder before finishing, because an onCreate without share extras reads
     * attachmentData and fileName back from that holder.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ShareAttachmentHolder.instance.reset()
            finish()
        }
    }

    override val isLoginRequired: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, ConversationsLayoutIds.activity_share_attachment)

        // Stream extras are checked first, so an intent that carries both a stream and text is
        // handled as a file share.
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            val streams: java.util.ArrayList<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            else
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra<Uri?>(Intent.EXTRA_STREAM)
            // A list of URIs brings up the multiple-files dialog, but onCreate does not return, so
            // the single-URI read below still runs.
            if (streams != null) {
                showUnsupportedDialog()
            }

            // Below TIRAMISU, the untyped getter plus a safe cast turns a non-Uri Parcelable into
            // null instead of a cast failure.
            val stream: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            else
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            if (stream != null) {
                onUriReceived(stream)
            }
        } else if (intent.hasExtra(Intent.EXTRA_TEXT)) {
            val text: String? = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (text != null) {
                handleSharedText(text)
            }
        } else {
            // Without share extras, a stored attachment takes precedence over stored text, and
            // when the holder has neither, nothing is sent.
            val holder = ShareAttachmentHolder.instance
            if (holder.attachmentData != null) {
                holder.attachmentData?.let { sendAttachmentMessage(it) }
            } else if (holder.fileName != null) {
                holder.fileName?.let { handleSharedText(it) }
            }
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    private fun onUriReceived(uri: Uri) {
        pendingUri = uri

        // From TIRAMISU on, no storage permission is checked. On earlier versions a missing
        // permission issues a request, and processing waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkStoragePermission()) {
            processSharedUri(uri)
        }
    }

    private fun handleSharedText(text: String) {
        ShareAttachmentHolder.instance.fileName = text
        sendMessage(createTextMessage(text))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is looked at. On a grant, onUriReceived runs again and re-checks
        // the permission before processing the saved URI, while an empty or denied result shows
        // the permission dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingUri?.let { onUriReceived(it) }
        } else {
            PermissionDialog(this, dialogStyle).show()
        }
    }

    private fun checkStoragePermission(): Boolean {
        // Also caches the result in permissionGranted, and returns false right after issuing a
        // request, since the answer arrives later in onRequestPermissionsResult.
        permissionGranted = CameraPermissionChecker.hasStoragePermission(this)
        if (!permissionGranted) {
            CameraPermissionChecker.requestStoragePermission(this)
        }

        return permissionGranted
    }

    private fun sendMessage(attachmentMessage: ConversationMessage) {
        if (!checkLoginRequired(true)) {
            startActivity(
                MainNavigationActivity.createIntentWithMessages(
                    this,
                    0L,
                    listOf(attachmentMessage)
                )
            )
            finish()
        } else {
            ShareAttachmentHolder.instance.message = attachmentMessage
        }
    }

    private fun processSharedUri(uri: Uri) {
        val holder = ShareAttachmentHolder.instance
        // On SUCCESS the file is read back from holder.attachmentData, and if that is still null
        // the share is reported as an invalid MIME type with no type named.
        val uriResult = holder.handleReceivedUri(uri, this)
        when (uriResult.status()) {
            UriStatus.INVALID_CONTENT -> showInvalidContentDialog(uri)

            UriStatus.INVALID_MIME_TYPE -> showInvalidMimeDialog(uri, uriResult.mimeType())

            UriStatus.INVALID_URI -> showInvalidUriDialog(uri)

            UriStatus.FILE_TOO_LARGE -> showFileTooLargeDialog()

            UriStatus.SUCCESS -> {
                holder.attachmentData?.let { sendAttachmentMessage(it) } ?: showInvalidMimeDialog(
                    uri,
                    null
                )
            }

            else -> Logger.e("do not handle it (right now)")
        }
    }

    /**
     * The invalid-content, invalid-MIME and invalid-URI dialogs each report a non-fatal error that
     * includes the URI, while the file-too-large and multiple-files dialogs report nothing.
     */
    private fun showInvalidContentDialog(uri: Uri) {
        sendNonFatalError.report("Invalid content found with uri: $uri")

        AlertDialogBuilder(this, dialogStyle.resolve())
            .setTitle(StringResIds.share_error_title)
            .setMessage(StringResIds.share_invalid_content_message)
            .setPositiveButton(StringResIds.ok) { _, _ -> finish() }
            .show()
    }

    private fun showInvalidMimeDialog(uri: Uri, mimeType: String?) {
        sendNonFatalError.report("Invalid mime type found for uri: $uri. Mime type: $mimeType")

        AlertDialogBuilder(this, dialogStyle.resolve())
            .setTitle(StringResIds.share_error_title)
            .setMessage(mimeType?.let { getString(StringResIds.share_invalid_mime_type_message_format, it) }
                ?: getString(StringResIds.share_invalid_mime_type_message)
            )
            .setPositiveButton(StringResIds.ok) { _, _ -> finish() }
            .show()
    }

    private fun showInvalidUriDialog(uri: Uri) {
        sendNonFatalError.report("Invalid uri found: $uri")

        AlertDialogBuilder(this, dialogStyle.resolve())
            .setTitle(StringResIds.share_error_title)
            .setMessage(StringResIds.share_invalid_uri_message)
            .setPositiveButton(StringResIds.ok) { _, _ -> finish() }
            .show()
    }

    private fun showFileTooLargeDialog() {
        AlertDialogBuilder(this, dialogStyle.resolve())
            .setTitle(StringResIds.share_error_title)
            .setMessage(StringResIds.share_file_too_large_message)
            .setPositiveButton(StringResIds.ok) { _, _ -> finish() }
            .show()
    }

    private fun showUnsupportedDialog() {
        AlertDialogBuilder(this, dialogStyle.resolve())
            .setTitle(StringResIds.share_error_title)
            .setMessage(StringResIds.share_multiple_files_message)
            .setPositiveButton(StringResIds.ok) { _, _ -> finish() }
            .show()
    }

    /**
     * Builds a local patient message in LOADING state that holds the text and no attachments,
     * using the same fixed negative ids and empty string as sendAttachmentMessage.
     */
    private fun createTextMessage(text: String): ConversationMessage {
        return ConversationMessage(
            -10L,
            text,
            null,
            false,
            Calendar.getInstance(),
            -1L,
            "",
            null,
            SenderType.PATIENT,
            MessageStatus.LOADING,
            emptyList()
        )
    }

    /**
     * Wraps the file in a message with empty text and one attachment whose messageId, -10L, equals
     * the message's own id, named after the file and carrying its MIME type.
     */
    private fun sendAttachmentMessage(attachmentData: FileData) {
        sendMessage(
            ConversationMessage(
                -10L,
                "",
                null,
                false,
                Calendar.getInstance(),
                -1L,
                "",
                null,
                SenderType.PATIENT,
                MessageStatus.LOADING,
                listOf(
                    ConversationAttachment(
                        attachmentId = -1,
                        messageId = -10L,
                        filename = attachmentData.file.name,
                        mimeType = attachmentData.mimeType,
                        hasAttachmentSession = true,
                    )
                )

            )
        )
    }

    companion object
}
