package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The phone number step.
 */
interface AppActivationPhoneView {
    fun getLifecycleOwner(): LifecycleOwner

    fun getFields(): List<FieldInfo>

    fun announceError()

    fun disableSubmitButton()

    fun enableSubmitButton()

    fun showProgress()

    fun hideProgress()

    fun hideKeyboard()

    fun showError(fieldInfo: FieldInfo, type: String?)

    fun clearError(fieldInfo: FieldInfo)

    fun clearFieldErrorAndEndIcon(fieldInfo: FieldInfo)

    fun hasNotificationPermission(): Boolean

    /** Asks whether the app may show notifications, such as the SMS code's. */
    fun showAlert()
}
