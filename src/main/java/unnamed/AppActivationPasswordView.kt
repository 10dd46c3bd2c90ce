/*
 * Declares what the password presenter needs from its screen: form fields, progress, field errors,
 * submit state and the keyboard.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The password of an existing web account.
 */
interface AppActivationPasswordView {
    /**
     * The presenter reads only the first entry, so this list must not be empty.
     */
    val formFields: List<FieldInfo>

    fun getLifecycleOwner(): LifecycleOwner

    fun showProgress()

    fun hideProgress()

    fun showFieldError(fieldInfo: FieldInfo, errorMessage: String?)

    fun clearFieldError(fieldInfo: FieldInfo)

    fun enableSubmit()

    fun disableSubmit()

    fun onFieldChanged(fieldInfo: FieldInfo)

    fun hideKeyboard()
}
