package unnamed

import androidx.lifecycle.LiveData
import unnamed.Resource.ResourceStatus

/**
 * Loads the attachment of the download screen. Once its bytes are in, the screen offers to save
 * them, and the download button offers it again.
 */
class AttachmentPresenter(
    private val view: AttachmentView,
    private val getAttachment: AttachmentRepositoryWrapper
) {
    private var bytes: ByteArray? = null
    private var result: LiveData<Resource<ByteArray>>? = null

    fun load() {
        val attachment = view.getAttachment() ?: return
        cancel()
        result = getAttachment.loadAttachment(attachment).also {
            it.observe(view.asAttachmentView()) { resource -> handle(resource) }
        }
    }

    fun retry() = load()

    fun download() {
        bytes?.let { view.showAttachment(it) } ?: load()
    }

    fun cancel() {
        result?.removeObservers(view.asAttachmentView())
        result = null
    }

    private fun handle(resource: Resource<ByteArray>) {
        when (resource.status) {
            ResourceStatus.LOADING -> view.showLoading()
            ResourceStatus.SUCCESS -> resource.data?.let {
                bytes = it
                view.showAttachment(it)
            }
            ResourceStatus.ERROR, ResourceStatus.SESSION_TIMEOUT -> view.showError(resource.message ?: "")
        }
    }
}
