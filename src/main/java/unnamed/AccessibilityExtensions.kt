package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Whether an accessibility service, such as a screen reader, is on.
 */
fun Context.isAccessibilityServiceEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled
