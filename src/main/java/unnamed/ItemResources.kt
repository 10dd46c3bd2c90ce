/*
 * Maps each ProfileType to the drawable and title of its profile row, and maps a ScreenName to its
 * text, reading strings through the given Context.
 */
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
        ProfileType.MY_GENERAL_PRACTITIONER -> R.drawable.ic_general_practitioner
        ProfileType.SERVICE_AND_CONTACT -> R.drawable.ic_service_contact
        ProfileType.THUISARTS -> R.drawable.ic_thuisarts
    }

    fun getTitle(type: ProfileType): String = when (type) {
        ProfileType.SETTINGS -> context.getString(R.string.settingsTitle)
        ProfileType.MY_GENERAL_PRACTITIONER -> context.getString(R.string.screen_my_general_practitioner)
        ProfileType.SERVICE_AND_CONTACT -> context.getString(R.string.screen_service_and_contact)
        ProfileType.THUISARTS -> context.getString(R.string.thuisarts_title)
    }

    /** The texts the app's screens take from its resources. */
    fun getString(screenName: ScreenName): String = context.getString(screenName.nameResId)
}
