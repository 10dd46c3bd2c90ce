/*
 * Shows loading, error and data states for one conversation attachment and, once its bytes arrive,
 * offers to save them to a file. onCreate inflates the binding, wires the retry and download
 * buttons to the presenter and starts `presenter.load()`. The presenter reports back through the
 * `AttachmentView` callbacks: `showLoading`, `showError` and `showAttachment`. `showAttachment`
 * opens a confirmation dialog whose positive button saves the bytes under the attachment's parsed
 * MIME type and filename. The attachment comes from the `intent_attachment` extra that
 * `createIntent` puts in, and `onDestroy` cancels the presenter.
 */
package nl.melleRa.views.attachment.general

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import nl.melleRa.core.presentation.ViewState
import unnamed.AppVersionProvider
import unnamed.AttachmentPresenter
import unnamed.AttachmentView
import unnamed.ConversationAttachment
import unnamed.DownloadAttachmentBinding
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MimeType
import unnamed.ResourceIds

class DownloadAttachmentActivity : GeneralAttachmentBaseActivity(), AttachmentView {

    companion object {
        /**
         * The extra key written here must match the one `getAttachment` reads, or the screen gets
         * no attachment.
         */
        fun createIntent(context: Context, attachment: ConversationAttachment): Intent {
            val intent = Intent(context, DownloadAttachmentActivity::class.java)
            intent.putExtra("intent_attachment", attachment)
            return intent
        }
    }

    /**
     * Must be injected before onCreate runs, because onCreate calls `load()` on it and lateinit
     * throws if it is unset.
     */
    @Inject
    lateinit var presenter: AttachmentPresenter

    /**
     * Assigned in onCreate before the presenter is started, so presenter callbacks can use it.
     */
    private lateinit var binding: DownloadAttachmentBinding

    /**
     * A missing attachment falls back to an empty MIME string, and when `MimeType.parse` yields
     * null nothing is saved and no message is shown.
     */
    private fun onDownloadConfirmed(bytes: ByteArray, di: DialogInterface, i: Int) {
        val mimeType = MimeType.parse(getAttachment()?.mimeType ?: "")
        mimeType?.also { mimeType ->
            AppVersionProvider.saveFile(this, bytes, mimeType, getAttachment()?.filename)
        }
    }

    private fun setupListeners() {
        binding.errorView.setOnRetryClickListener { this.onRetryClicked(it) }
        binding.downloadButton.setOnClickListener { this.onDownloadClicked(it) }
    }

    private fun onRetryClicked(v: View) {
        presenter.retry()
    }

    private fun onDownloadClicked(v: View) {
        presenter.download()
    }

    /**
     * The negative button has a null listener, so it only dismisses the dialog; the positive
     * listener keeps the bytes captured for the save.
     */
    private fun showSaveDialog(bytes: ByteArray) {
        MaterialAlertDialogBuilder(this)
            .setTitle(ResourceIds.attachment_save_dialog_title)
            .setMessage(getString(ResourceIds.attachment_save_dialog_message))
            .setNegativeButton(ResourceIds.attachment_save_dialog_negative, null)
            .setPositiveButton(ResourceIds.attachment_save_dialog_positive) { di, i ->
                onDownloadConfirmed(bytes, di, i)
            }
            .show()
    }

    override fun getScreenName(): String = "Download attachment"

    override fun shouldCheckTimeout(): Boolean = true

    override fun asAttachmentView(): LifecycleOwner = this@DownloadAttachmentActivity

    override fun showLoading() {
        binding.setViewState(ViewState.LOADING)
    }

    override fun showError(errorMessage: String) {
        binding.setViewState(ViewState.ERROR)
        binding.errorView.setErrorMessage(errorMessage)
    }

    /**
     * The data state is set first; if building or showing the dialog throws, the screen switches
     * to the error state with a generic message.
     */
    override fun showAttachment(file: ByteArray) {
        binding.setViewState(ViewState.DATA)
        try {
            showSaveDialog(file)
        } catch (e: Exception) {
            Logger.d(e, "Could not load attachment")
            showError(getString(ResourceIds.general_error_unknown))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@DownloadAttachmentActivity, LayoutIds.download_attachment)
        setupListeners()

        setToolbarTitle(getString(ResourceIds.attachment_download))
        // Called last so the binding and listeners exist before any presenter callback touches
        // them.
        presenter.load()
    }

    override fun onDestroy() {
        presenter.cancel()
        super.onDestroy()
    }

    override fun getAttachment(): ConversationAttachment? {
        // API 33 adds the typed getter; older releases use the untyped one with a safe cast, so a
        // value of another type yields null instead of throwing.
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra("intent_attachment", ConversationAttachment::class.java)
        }
        return intent.getParcelableExtra<Parcelable>("intent_attachment") as? ConversationAttachment
    }
}
