package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Navigates an activity's nav host to a destination or along an action.
 */
class DestinationNavigation private constructor(private val activity: FragmentActivity, private val id: Int) {

    fun navigate() {
        NavHostLookup.find(activity)?.navigate(id)
    }

    companion object {
        fun to(activity: FragmentActivity, id: Int) = DestinationNavigation(activity, id)
    }
}
