/*
 * Declares what the profile presenter needs from its screen: the fields, their marks, submit
 * state, loading and the keyboard.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The personal data form: names and birth date.
 */
interface AppActivationProfileView {
    fun lifecycleOwner(): LifecycleOwner

    fun setUpAccessibility()

    /**
     * The presenter looks fields up by name, and a missing name throws NoSuchElementException.
     */
    fun fieldInfos(): List<FieldInfo>

    fun showFieldError(fieldInfo: FieldInfo, message: String?)

    fun showFieldValid(fieldInfo: FieldInfo)

    fun clearFieldError(fieldInfo: FieldInfo)

    fun enableSubmit()

    fun disableSubmit()

    fun showLoading()

    fun hideLoading()

    fun hideKeyboard()
}
