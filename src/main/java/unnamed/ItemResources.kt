package unnamed

import android.content.Context

/**
 * The texts the app's screens take from its resources.
 */
class ItemResources(private val context: Context) {
    fun getString(screenName: ScreenName): String = context.getString(screenName.nameResId)
}
