package unnamed

import android.view.View

/** Shows a view by fading it in; a missing view is skipped. */
fun View?.fadeInItems() {
    this ?: return
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f)
}

/** Hides a view by fading it out. */
fun View?.fadeOutItems() {
    this ?: return
    animate().alpha(0f).withEndAction { visibility = View.GONE }
}
