/*
 * Is what SetupMailPresenter drives. The presenter reads the typed address from the first entry of
 * getFieldInfos, and first() throws if that list is empty.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The e-mail address step.
 */
interface SetupMailView {
    val screenType: LoginStep

    /**
     * This lifecycle scopes the observation of the e-mail registration call.
     */
    fun asView(): LifecycleOwner

    fun setLiveRegion()

    fun showLoading()

    fun hideLoading()

    fun enableButton()

    fun disableButton()

    fun showFieldError(fieldInfo: FieldInfo, message: String?)

    fun clearFieldError(fieldInfo: FieldInfo)

    fun getFieldInfos(): List<FieldInfo>

    fun onFieldValid(fieldInfo: FieldInfo)

    fun hideKeyboard()
}
