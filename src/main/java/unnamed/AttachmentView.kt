package unnamed

import androidx.lifecycle.LifecycleOwner

/** The screen that downloads an attachment and offers to save it. */
interface AttachmentView {
    fun asAttachmentView(): LifecycleOwner
    fun getAttachment(): ConversationAttachment?
    fun showLoading()
    fun showError(errorMessage: String)
    fun showAttachment(file: ByteArray)
}
