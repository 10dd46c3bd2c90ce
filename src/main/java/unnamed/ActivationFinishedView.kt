package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The activation is done: the user logs in from here.
 */
interface ActivationFinishedView {
    fun getLifecycleOwner(): LifecycleOwner

    fun showLoading()

    fun showError(errorCode: Int?, message: String?)

    fun setSuccessTexts()

    fun setErrorTexts()

    fun getStep(): LoginStep

    fun setUpAccessibility()
}
