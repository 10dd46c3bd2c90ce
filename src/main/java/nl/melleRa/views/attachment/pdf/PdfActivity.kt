/*
 * Shows a PDF attachment whose loading is driven by PdfPresenter through the PdfView methods
 * showLoading, showError and showPdf. The attachment arrives as a parcelable intent extra set by
 * start, and the presenter is told when the view is created, when the user retries and when the
 * view is destroyed. Received bytes are written to a temp file in the external cache and rendered
 * by pdfView. That file is kept in pdfFile so the download menu can offer it for sharing, and
 * clearContent closes the renderer and deletes the file before a new one replaces it.
 */
package nl.melleRa.views.attachment.pdf

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import nl.melleRa.core.presentation.ViewState
import unnamed.ActivityPdfBinding
import unnamed.AppVersionProvider
import unnamed.ConversationAttachment
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MenuIds
import unnamed.MimeType
import unnamed.PdfPresenter
import unnamed.PdfView
import unnamed.ResourceIds
import unnamed.ViewIds

class PdfActivity : PdfBaseActivity(), PdfView {

  /**
   * Must be assigned before onCreate runs, since onCreate calls presenter.onViewCreated.
   */
  lateinit var presenter: PdfPresenter

  private lateinit var binding: ActivityPdfBinding
  private var pdfFile: File? = null
  override fun getScreenName(): String = "PDF"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding has to exist before the presenter is notified, because every PdfView method here
    // writes to it.
    binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pdf)
    binding.errorView.setOnRetryClickListener { onRetryClick() }
    setToolbarTitle(getString(ResourceIds.pdf))
    presenter.onViewCreated()
  }

  override val view: LifecycleOwner
    get() = this

  override fun showLoading() {
    binding.setViewState(ViewState.LOADING)
  }

  override fun showError(errorMessage: String) {
    binding.setViewState(ViewState.ERROR)
    binding.errorView.setErrorMessage(errorMessage)
  }

  override fun showPdf(pdfBytes: ByteArray) {
    binding.setViewState(ViewState.DATA)
    try {
      // The previous file is deleted here before a new one is written.
      clearContent()
      // If externalCacheDir is null, createTempFile falls back to the default temporary directory.
      val tempFile = File.createTempFile("temp_", ".pdf", externalCacheDir)
      tempFile.writeBytes(pdfBytes)
      // Assigned only after the write succeeds. After a failure, the menu does nothing until a PDF
      // is shown.
      pdfFile = tempFile
      binding.pdfView.initWithFile(tempFile)
    } catch (pdfLoadException: Exception) {
      Logger.logException(pdfLoadException, "Could not load PDF")
      showError(getString(ResourceIds.err_snackbar))
    }
  }

  override fun onDestroy() {
    presenter.onViewDestroyed()
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(MenuIds.menu_download, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      ViewIds.menu_download -> {
        // Without a held file, for instance before the first PDF arrives, the menu item has no
        // effect.
        pdfFile?.run { showShareDialog(this) }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun shouldCheckTimeout(): Boolean = true

  override fun getUri(): String? = intent.getStringExtra("uri")

  override val attachment: ConversationAttachment?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.getParcelableExtra("intent_attachment", ConversationAttachment::class.java)
    } else {
      intent.getParcelableExtra<Parcelable>("intent_attachment") as? ConversationAttachment
    }

  /**
   * The renderer is closed before its file is deleted, and the field is cleared so the menu cannot
   * offer a deleted file.
   */
  override fun clearContent() {
    binding.pdfView.closePdfRender()
    pdfFile?.delete()
    pdfFile = null
  }

  private fun onRetryClick() {
    presenter.onRetry()
  }

  private fun showShareDialog(pdfFile: File) {
    MaterialAlertDialogBuilder(this)
      .setTitle(ResourceIds.downloadAttachmentTitle)
      .setMessage(getString(ResourceIds.downloadAttachmentMessage))
      .setNegativeButton(ResourceIds.block_question_cancel, null)
      .setPositiveButton(ResourceIds.block_question_block) { dialog, which -> shareFile(pdfFile, dialog, which) }
      .show()
  }

  private fun shareFile(file: File, dialog: DialogInterface, action: Int) {
    AppVersionProvider.shareFile(this, file, MimeType.PDF)
  }

  companion object {

    fun start(context: Context, attachment: ConversationAttachment) {
      val intent = Intent(context, PdfActivity::class.java)
      // The key matches the one read by the attachment getter.
      intent.putExtra("intent_attachment", attachment)
      context.startActivity(intent)
    }
  }
}
