package unnamed

import android.view.Menu
import android.view.MenuInflater

/**
 * Adds a screen's menu items to the activity's menu; inflateMenu also sets the app's font on them.
 */
class MenuHelper {
    fun addMenu(menu: Menu, menuInflater: MenuInflater, menuRes: Int, screen: LoginStep) {
        menuInflater.inflate(menuRes, menu)
    }

    companion object {
        val instance = MenuHelper()

        fun inflateMenu(menu: Menu, menuInflater: MenuInflater, menuRes: Int, typeFaceProvider: TypeFaceProvider) {
            menuInflater.inflate(menuRes, menu)
            MenuFontUtils.applyTypefaceToMenu(menu, typeFaceProvider, TypeFaceProvider.DEFAULT_FONT)
        }
    }
}
