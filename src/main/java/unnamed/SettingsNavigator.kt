package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import nl.melleRa.features.authentication.services.settings.SendSettingsItemService

/**
 * Where the settings screen leads: the service that saves a setting on the server, and the app's
 * page in the phone's settings.
 */
class SettingsNavigator(private val activity: Activity) {
    fun onEmailNotificationToggled(item: SettingsStatusItem, value: Boolean) {
        activity.startService(SendSettingsItemService.createIntent(activity, item.type, value))
    }

    fun openAppSettings() {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
