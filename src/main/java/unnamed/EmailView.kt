package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The edit-e-mail screen as its presenter sees it.
 */
interface EmailView {
    /** The owner the presenter observes its results with. */
    fun getViewContext(): LifecycleOwner

    fun getFormField(): FormField

    fun currentEmail(): String

    fun showLoading()

    fun hideProgress()

    /** Tells that the address is not valid. */
    fun showEmailError(error: String?)

    /** Tells that a mail has been sent to confirm the new address. */
    fun showSnackbar()

    fun showError(error: String?)
}
