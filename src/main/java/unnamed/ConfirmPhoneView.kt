package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The profile's confirm-phone screen as its presenter sees it.
 */
interface ConfirmPhoneView {
    /** The owner the presenter observes its results with. */
    val phoneView: LifecycleOwner

    fun getPhoneNumber(): String

    fun getInitialCode(): String

    fun getInputField(): FormField

    fun enableSubmit()

    fun disableSubmit()

    fun hideError()

    fun showPhoneHint(phone: String)

    /** Tells that the code is not the one sent. */
    fun showSnackbar()

    fun showLoading()

    fun showError(errorMessage: String?)

    fun resetState()

    fun clearFocusAndHideKeyboard()
}
