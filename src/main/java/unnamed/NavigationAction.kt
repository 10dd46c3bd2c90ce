package unnamed

import android.os.Bundle

/**
 * A navigation action with its arguments.
 */
interface NavigationAction {
    fun getActionId(): Int

    fun toBundle(): Bundle
}
