/*
 * A started service that saves one settings toggle passed in by intent. createIntent packs the
 * type's enum name and the boolean value, and onStartCommand reads them back. Only the email
 * notification type is acted on: its save is observed with the service as lifecycle owner. An
 * error shows a negative snackbar whose text depends on whether enabling or disabling failed, and
 * any status other than loading ends this start request.
 */
package nl.melleRa.features.authentication.services.settings

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import unnamed.Logger
import unnamed.Resource
import unnamed.SettingsStatusType
import unnamed.SnackbarEvent
import unnamed.StringResources
import unnamed.UserNotificationSettings

class SendSettingsItemService : SettingsServiceBase() {

    companion object {
        fun createIntent(activity: Activity, settingsType: SettingsStatusType, value: Boolean): Intent {
            val intent = Intent(activity, SendSettingsItemService::class.java)
            intent.putExtra(
                "intent_value",
                value
            )
            intent.putExtra(
                "intent_item",
                settingsType.name
            )
            return intent
        }
    }

    @Inject
    lateinit var saveEmailNotificationSetting: UserNotificationSettings

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(
            intent,
            flags,
            startId
        )

        // Without the item there is nothing to save. valueOf throws on an unknown name, so
        // createIntent stores the enum name.
        val item =
            intent?.getStringExtra("intent_item") ?: return START_NOT_STICKY

        if (SettingsStatusType.valueOf(item) == SettingsStatusType.EMAIL_NOTIFICATION) {
            // A missing value reads as false, so the request is treated as disabling.
            val value = intent?.getBooleanExtra("intent_value", false) ?: false

            saveEmailNotificationSetting.observeEmailNotifications(value).observe(this) { settingsResource ->
                Logger.error(null, "save email notification setting status ${settingsResource.status}")

                if (settingsResource.status == Resource.ResourceStatus.ERROR) {
                    val messageId = if (value) {
                        StringResources.emailNotificationEnableError
                    } else {
                        StringResources.emailNotificationDisableError
                    }
                    SnackbarEvent.showNegative(getString(messageId))
                }
                // stopSelf(startId) stops the service only if this is the latest start request, so
                // a newer pending save keeps it running.
                if (settingsResource.status != Resource.ResourceStatus.LOADING) stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }
}
