/*
 * Receives Firebase Cloud Messaging messages and new tokens. Each message is routed by its data: a
 * "body" value becomes a notification plus a conversation refresh, an "action" value drives video
 * call handling or the app activation screen, and a plain notification body is treated like a body
 * value. Collaborators come from a Hilt entry point that is looked up again at the start of each
 * callback. Every use goes through a safe call, so steps that need a missing entry point do
 * nothing. New tokens go to the push token registrar, tagged as coming from Firebase.
 */
package nl.melleRa.pushNotifications.fcm

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.EntryPoints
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
import unnamed.PushTokenRegistrar
import unnamed.ResourceIds
import unnamed.SessionChecker
import unnamed.VideoCallEvent

class FirebasePushMessageService : FirebaseMessagingService() {

    /**
     * Hilt accessors through which the service gets its collaborators via EntryPoints.get.
     */
    interface ServiceEntryPoint {
        val clearConversationSessionData: ClearConversationSessionData
        val totalUnreadMessages: GetTotalUnreadMessages
        val userIsLoggedIn: SessionChecker
        val addMessageToVideoCallLog: AddMessageToVideoCallLog
        val allowedToOpenDirectly: OverlayPermissionChecker
        val videoCallService: IncomingCallNotifier
        val pushTokenRegistrar: PushTokenRegistrar
    }

    /**
     * Null until initEntryPoint succeeds; a later lookup that throws leaves the previous value in
     * place.
     */
    private var entryPoint: ServiceEntryPoint? = null

    private fun handleNotificationPayload(notificationMessage: RemoteMessage?) {
        notificationMessage?.notification?.body?.let {
            refreshConversations()
            showNotification(it)
        }
    }

    private fun handleDataMessage(message: RemoteMessage) {
        val notificationInfo = message.data
        // 1 is the high message priority
        val isHighPriority = message.priority == 1

        Logger.info("Firebase -> Incoming action : $notificationInfo with high priority: $isHighPriority")
        // When fromKey yields null, the message is dropped without showing any notification.
        val action = VideoCallEvent.fromKey(notificationInfo["action"]) ?: return
        // An absent id is passed on as an empty string.
        val videoCallId = notificationInfo["videoCallId"] ?: ""

        when (action) {
            VideoCallEvent.START,
            VideoCallEvent.ENDED,
            VideoCallEvent.ANSWERED,
            -> {
                // The log entry is written before the call is handed to the notifier.
                entryPoint?.addMessageToVideoCallLog?.addVideoCallLogging(
                    videoCallId = videoCallId,
                    service = FirebasePushMessageService::class.java.simpleName,
                    message = "Pushnotification received with action $action isHighPriority $isHighPriority"
                )
                entryPoint?.videoCallService?.handleVideoCall(
                    videoCallId,
                    action,
                    CallSource.FIREBASE
                )
            }
            VideoCallEvent.APP_ACTIVATION_UPDATE_STATUS -> {
                // A null entry point counts as not allowed, so only a true canShowOverlay opens
                // the activation screen in reload mode.
                if (entryPoint?.allowedToOpenDirectly?.canShowOverlay() == true) {
                    startActivity(
                        AppActivationActivity.createIntent(
                            context = this,
                            startProvider = AppActivationStartProvider.RELOAD
                        )
                    )
                } else {
                    Logger.info("User is away from screen")
                }
            }
            else -> {
                // Any other recognised action shows the generic push text, without a conversation
                // refresh.
                Logger.warning("unknown action $action")
                showNotification(getString(ResourceIds.genericPushMessage))
            }
        }
    }

    private fun handleBodyMessage(message: RemoteMessage?) {
        message?.data?.get("body")?.let {
            refreshConversations()
            showNotification(it)
        }
    }

    private fun initEntryPoint() {
        try {
            entryPoint = EntryPoints.get(
                applicationContext,
                ServiceEntryPoint::class.java
            )
        } catch (error: Exception) {
            Logger.error(error, "Could not init FCM")
        }
    }

    private fun showNotification(text: String) {
        // For example, a user who is logged in, with the screen off but the device unlocked, still
        // gets MainNavigationActivity; a logged-out user or a missing entry point always gets
        // StartupActivity.
        val isLoggedIn = entryPoint?.userIsLoggedIn?.isLoggedIn() == true
        val intent =
            if (isLoggedIn && (DeviceChecks.isInteractive(this) || DeviceChecks.isUnlocked(this))) {
                Intent(this, MainNavigationActivity::class.java)
            } else {
                Intent(this, StartupActivity::class.java)
            }
        // The badge falls back to 0 when no entry point is available.
        NotificationHelper(this).showNotification(
            intent = intent,
            content = text,
            badgeNumber = entryPoint?.totalUnreadMessages?.getCount(true) ?: 0
        )
    }

    private fun refreshConversations() {
        // startService can throw IllegalStateException when the app may not start a background
        // service; that case is logged and skipped.
        try {
            val isLoggedIn = entryPoint?.userIsLoggedIn?.isLoggedIn() == true
            if (isLoggedIn && (DeviceChecks.isInteractive(this) || DeviceChecks.isUnlocked(this))) {
                startService(UpdateConversationService.createIntent(this))
            } else {
                // Without a logged-in user on an interactive or unlocked device, cached
                // conversation data is cleared instead of refreshed.
                entryPoint?.clearConversationSessionData?.clear()
            }
        } catch (error: IllegalStateException) {
            Logger.error(error, "Could not update conversation")
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Looked up on every message, so a failed lookup can succeed on a later one.
        initEntryPoint()
        Logger.info("Firebase -> Push message received")
        // The checks run in order, so a message with both "body" and "action" is handled only as a
        // body message, and one that matches none is only logged.
        when {
            message.data["body"] != null -> handleBodyMessage(message)
            message.data["action"] != null -> handleDataMessage(message)
            message.notification?.body != null -> handleNotificationPayload(message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        initEntryPoint()
        Logger.info("Firebase -> New token")
        val source = CallSource.FIREBASE
        // Without an entry point the token is not registered.
        entryPoint?.pushTokenRegistrar?.register(source, token)
    }

    companion object
}
