/*
 * Handles pushes delivered through Pushy by reading "videoCallId" and "action" from the broadcast
 * intent's extras, using injected fields instead of an entry point lookup. Video call actions are
 * logged and handed to IncomingCallNotifier tagged with CallSource.PUSHY. The activation status
 * action reopens the activation screen when overlays are allowed. Any other or missing action
 * shows the generic notification and then refreshes or clears conversations.
 */
package nl.melleRa.pushNotifications.pushy

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.features.conversations.services.UpdateConversationService
import nl.melleRa.features.video.services.IncomingCallNotifier
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.main.MainNavigationActivity
import nl.melleRa.views.startup.StartupActivity
import unnamed.AddMessageToVideoCallLog
import unnamed.CallSource
import unnamed.ClearConversationSessionData
import unnamed.DeviceChecks
import unnamed.GetTotalUnreadMessages
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.OverlayPermissionChecker
import unnamed.PushReceiverBase
import unnamed.ResourceIds
import unnamed.SessionChecker
import unnamed.VideoCallEvent

class PushyPushMessageReceiver : PushReceiverBase() {

    /**
     * These lateinit fields must be set before onReceive reads them; reading one that is unset
     * throws.
     */
    @Inject
    lateinit var clearConversationSessionData: ClearConversationSessionData

    @Inject
    lateinit var getTotalUnreadMessages: GetTotalUnreadMessages

    @Inject
    lateinit var userIsLoggedIn: SessionChecker

    @Inject
    lateinit var startVideoCallService: IncomingCallNotifier

    @Inject
    lateinit var isAllowedToOpenActivityDirectly: OverlayPermissionChecker

    @Inject
    lateinit var addMessageToVideoCallLog: AddMessageToVideoCallLog

    private fun launchNotificationActivity(text: String, context: Context) {
        // There is no null fallback here: login state and badge count come straight from the
        // injected objects.
        val isLoggedIn = userIsLoggedIn.isLoggedIn()
        val intent =
            if (isLoggedIn && (DeviceChecks.isInteractive(context) || DeviceChecks.isUnlocked(context))) {
                Intent(context, MainNavigationActivity::class.java)
            } else {
                Intent(context, StartupActivity::class.java)
            }
        NotificationHelper(context).showNotification(
            intent = intent,
            content = text,
            badgeNumber = getTotalUnreadMessages.getCount(true)
        )
    }

    private fun updateConversation(context: Context) {
        try {
            // hasAgent holds the login state. With it and a screen that is on or unlocked, the
            // conversation service starts; otherwise cached data is cleared.
            val hasAgent = userIsLoggedIn.isLoggedIn()
            if (hasAgent && (DeviceChecks.isInteractive(context) || DeviceChecks.isUnlocked(context))) {
                context.startService(UpdateConversationService.createIntent(context))
            } else {
                clearConversationSessionData.clear()
            }
        } catch (error: IllegalStateException) {
            Logger.error(error, "Could not update conversation")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        Logger.info("Incoming push notification")

        val videoCallId = intent.getStringExtra("videoCallId") ?: ""
        // fromKey may yield null. Nothing returns early, so null falls through to the else branch.
        val action = VideoCallEvent.fromKey(value = intent.getStringExtra("action"))

        when (action) {
            VideoCallEvent.START,
            VideoCallEvent.ENDED,
            VideoCallEvent.ANSWERED,
            -> {
                addMessageToVideoCallLog.addVideoCallLogging(
                    videoCallId = videoCallId,
                    service = PushyPushMessageReceiver::class.java.simpleName,
                    message = "Pushnotification received with action $action"
                )

                // Same handling as the Firebase path, apart from the source tag.
                startVideoCallService.handleVideoCall(videoCallId, action, CallSource.PUSHY)
            }
            VideoCallEvent.APP_ACTIVATION_UPDATE_STATUS -> {
                if (isAllowedToOpenActivityDirectly.canShowOverlay()) {
                    context.startActivity(
                        AppActivationActivity.createIntent(context, AppActivationStartProvider.RELOAD)
                    )
                } else {
                    Logger.info("User is away from screen")
                }
            }
            else -> {
                // The notification is shown before the conversation update runs, for unknown and
                // missing actions alike.
                launchNotificationActivity(context.getString(ResourceIds.genericPushMessage), context)
                updateConversation(context)
            }
        }
    }
}
