package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The terms of use, to read and accept.
 */
interface AcceptTermsView {
    fun getLifecycleOwner(): LifecycleOwner

    fun showLoading()

    fun showError(errorCode: Int?, message: String?)

    fun showContent(content: String)

    fun getScreen(): LoginStep

    fun makeLiveRegion()

    /** The step whose menu items the screen adds. */
    val menuScreen: LoginStep
        get() = getScreen()
}
