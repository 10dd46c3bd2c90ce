package unnamed

import android.view.Menu
import android.view.MenuInflater

/**
 * Adds a screen's menu items to the activity's menu.
 */
class MenuHelper {
    fun addMenu(menu: Menu, menuInflater: MenuInflater, menuRes: Int, screen: LoginStep) {
        menuInflater.inflate(menuRes, menu)
    }

    companion object {
        val instance = MenuHelper()
    }
}
