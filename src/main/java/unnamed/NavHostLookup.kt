package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The nav controller of an activity's nav host, whatever the host's id, or null without one.
 */
object NavHostLookup {
    fun find(activity: FragmentActivity): NavController? =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()?.navController
}
