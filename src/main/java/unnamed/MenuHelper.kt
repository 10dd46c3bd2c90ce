package unnamed

import android.view.Menu
import android.view.MenuInflater

/**
 * Inflates a screen's menu and sets the app's font on its items.
 */
object MenuHelper {
    fun inflateMenu(menu: Menu, menuInflater: MenuInflater, menuRes: Int, typeFaceProvider: TypeFaceProvider) {
        menuInflater.inflate(menuRes, menu)
        MenuFontUtils.applyTypefaceToMenu(menu, typeFaceProvider, TypeFaceProvider.DEFAULT_FONT)
    }
}
