/*
 * Loads the attachment the screen names and passes each loading, success and error state of the
 * result to the screen. onViewCreated and onRetry both start a load. Each load first removes the
 * screen's observers from the previous result, so only the newest result updates the screen, and
 * onViewDestroyed removes them in the same way.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.Resource.ResourceStatus

/** Loads the PDF screen's attachment and hands its bytes to the screen. */
class PdfPresenter(
    private val pdfView: PdfView,
    private val getAttachment: AttachmentRepositoryWrapper
) {
    private var result: LiveData<Resource<ByteArray>>? = null

    fun onViewCreated() = load()

    fun onRetry() = load()

    fun onViewDestroyed() {
        result?.removeObservers(pdfView.view)
        result = null
    }

    private fun load() {
        // When there is no attachment nothing loads, and an earlier result keeps its observers.
        val attachment = pdfView.attachment ?: return
        onViewDestroyed()
        result = getAttachment.loadAttachment(attachment).also {
            it.observe(pdfView.view) { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> pdfView.showLoading()
                    ResourceStatus.SUCCESS -> resource.data?.let { bytes -> pdfView.showPdf(bytes) }
                    ResourceStatus.ERROR, ResourceStatus.SESSION_TIMEOUT -> pdfView.showError(resource.message ?: "")
                }
            }
        }
    }
}
