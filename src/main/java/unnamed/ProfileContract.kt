package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The profile screen as its presenter sees it.
 */
interface ProfileContract {
    /** The owner the presenter observes its data with. */
    val contract: LifecycleOwner

    fun showLoading()

    fun showError(message: String?)

    fun showData(items: List<ProfileListItem>)

    fun scrollToProfileInfo()
}
