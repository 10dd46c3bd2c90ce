package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import nl.melleRa.R

/**
 * The icon and title of each row of the profile's list.
 */
class ItemResources(private val context: Context) {
    @DrawableRes
    fun getIcon(type: ProfileType): Int = when (type) {
        ProfileType.SETTINGS -> R.drawable.ic_settings
    }

    fun getTitle(type: ProfileType): String = when (type) {
        ProfileType.SETTINGS -> context.getString(R.string.settingsTitle)
    }

    /** The texts the app's screens take from its resources. */
    fun getString(screenName: ScreenName): String = context.getString(screenName.nameResId)
}
