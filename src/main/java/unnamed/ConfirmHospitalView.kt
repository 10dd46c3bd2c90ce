package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * Confirms the organisation the user picked.
 */
interface ConfirmHospitalView {
    val screenType: LoginStep

    fun asView(): LifecycleOwner

    fun setLiveRegion()

    fun showLoading()

    fun hideLoading()

    fun enableButton()

    fun disableButton()

    fun showFieldError(fieldInfo: FieldInfo, message: String?)

    fun clearFieldError(fieldInfo: FieldInfo)

    /** One field: the organisation's id. */
    fun getFieldInfos(): List<FieldInfo>

    fun onFieldValid(fieldInfo: FieldInfo)

    fun hideKeyboard()
}
