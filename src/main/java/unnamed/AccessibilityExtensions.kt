package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * True while a screen reader or another touch-exploring accessibility service is on.
 */
fun Context.isAccessibilityServiceEnabled(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}
