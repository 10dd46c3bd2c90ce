package unnamed

import androidx.lifecycle.LifecycleOwner

/** The screen that shows a PDF attachment. */
interface PdfView {
    val view: LifecycleOwner
    val attachment: ConversationAttachment?
    fun getUri(): String?
    fun showLoading()
    fun showError(errorMessage: String)
    fun showPdf(pdfBytes: ByteArray)
    fun clearContent()
}
