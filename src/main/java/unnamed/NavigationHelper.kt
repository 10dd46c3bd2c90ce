package unnamed

import androidx.navigation.NavController

object NavigationHelper {
    /** Takes the action from the current destination. */
    fun navigate(navController: NavController, action: NavigationAction) {
        navController.navigate(action.getActionId(), action.toBundle())
    }
}
