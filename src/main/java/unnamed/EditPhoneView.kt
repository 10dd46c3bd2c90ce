package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The edit-phone screen as its presenter sees it.
 */
interface EditPhoneView {
    /** The owner the presenter observes its results with. */
    val phoneView: LifecycleOwner

    fun getInitialText(): String

    fun getInputField(): FormField

    fun showLoading()

    fun hideLoading()

    fun showError(errorMessage: String?)

    fun showErrorAndScroll(errorMessage: String?)
}
