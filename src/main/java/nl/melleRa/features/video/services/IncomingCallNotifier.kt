/*
 * Routes a video-call event from a push either to VideoCallService or to a notification it posts
 * itself. handleVideoCall decides. With CallRegistry enabled, it registers or unregisters the call
 * and restarts the service. Otherwise it forwards the event to a running service by a
 * package-scoped broadcast, handles PUSHY events locally through handleAction, or starts the
 * service. The local path posts a full-screen notification with id 1 and arms a shared 45-second
 * Timer that clears it, and any later non-START event cancels both. An exception anywhere in the
 * routing falls back to the local path.
 */
package nl.melleRa.features.video.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import nl.melleRa.R
import java.util.Timer
import java.util.TimerTask
import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity
import unnamed.CallRegistry
import unnamed.CallSource
import unnamed.Logger
import unnamed.NotificationChannelType
import unnamed.RingingStartType
import unnamed.VideoCallEvent

class IncomingCallNotifier(
    private val context: Context
) {

    private val notificationManager: NotificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager

    // Shared by every instance: each push gets its own notifier, and a later one cancels an earlier timer.
    companion object {
        private var timer: Timer? = null
    }

     /**
      * Wraps the ringing screen's intent for this call. The request code comes from ringingAction,
      * so each start type gets its own PendingIntent. FLAG_UPDATE_CURRENT puts the newest extras
      * into one that already exists with that code, and FLAG_ONE_SHOT lets it fire once.
      */
     private fun createCallPendingIntent(
        context: Context,
        videoCallId: String,
        ringingAction: RingingStartType
    ): PendingIntent {
        val intent = VideoRingingActivity.createIntent(context, ringingAction, videoCallId)

        // FLAG_IMMUTABLE exists only from API 23, so older devices get the same flags without it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                ringingAction.requestCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context,
                ringingAction.requestCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * START posts the ringing notification. Every other event, whether ANSWERED, ENDED or anything
     * else, stops the pending auto-dismiss and removes notification 1.
     */
    private fun handleAction(
        action: VideoCallEvent,
        videoCallId: String
    ) {
        when (action) {
            VideoCallEvent.START -> showIncomingCall(
                context,
                videoCallId
            )

            else -> {
                timer?.cancel()
                timer = null
                // Id 1 matches the id used in showIncomingCall, so only that notification goes.
                notificationManager.cancel(1)
            }
        }
    }

    private fun buildIncomingCallNotification(
        context: Context,
        notificationManager: NotificationManager,
        videoCallId: String
    ): Notification {
        // Re-creating a channel that already exists keeps the user's settings for it, so calling
        // this for every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NotificationChannelType.INCOMING_VIDEO_CHANNEL_ID.id(),
                    context.getString(R.string.incoming_video_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }

        val startCallPendingIntent = createCallPendingIntent(
            context,
            videoCallId,
            RingingStartType.RINGING
        )

        // Before API 26, PRIORITY_MAX and CATEGORY_CALL set how loud the alert is; from API 26 the
        // channel's IMPORTANCE_HIGH decides. The full-screen intent launches the ringing screen
        // directly where the system allows it.
        return NotificationCompat.Builder(context, NotificationChannelType.INCOMING_VIDEO_CHANNEL_ID.id())
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(
                context.getString(R.string.incoming_video_call),
            )
            .setContentText(
                context.getString(R.string.incoming_video_call_text)
            )
            .setPriority(Notification.PRIORITY_MAX)
            .setCategory(
                Notification.CATEGORY_CALL
            )
            .setFullScreenIntent(
                startCallPendingIntent,
                true
            )
            .build()
    }

    private fun showIncomingCall(
        context: Context,
        videoCallId: String
    ) {
        // Fetches its own NotificationManager instead of the field; both come from the same system
        // service.
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        val incomingCallNotification = buildIncomingCallNotification(
            context,
            notificationManager,
            videoCallId
        )
        notificationManager.notify(
            1,
            incomingCallNotification
        )

        // Cancelling first leaves only one dismissal pending. A second START then restarts the
        // 45-second window, and the older timer cannot clear the new call early.
        timer?.cancel()
        timer = Timer().apply {
            // 45000 ms is 45 seconds. Each new Timer starts its own background thread, which
            // cancel() stops.
            schedule(NotificationCancelTask(notificationManager), 45000)

        }
    }

    fun handleVideoCall(videoCallId: String, action: VideoCallEvent, provider: CallSource) {
        try {
            val callRegistry = CallRegistry
            // With the registry enabled, the service is not checked for running; START only
            // registers the call.
            if (callRegistry.isEnabled(context)) {
                when (action) {
                    VideoCallEvent.START ->
                        callRegistry.registerCall(context, videoCallId, true)

                    VideoCallEvent.ANSWERED, VideoCallEvent.ENDED -> {
                        callRegistry.unregisterCall(context, videoCallId)
                        // The service is restarted with isStartingObserver true and
                        // isNotifyingUser false. Its onStartCommand then applies this event
                        // through handlePushAction and observes the outgoing call.
                        context.stopService(
                            Intent(
                                context,
                                VideoCallService::class.java
                            )
                        )
                        context.startService(
                            VideoCallService.createServiceIntent(
                                context,
                                true,
                                videoCallId,
                                action,
                                false,
                                false
                            )
                        )
                    }

                    else -> Logger.warning("No implementation for action: $action")
                }
            } else {
                // A live service gets the event by broadcast. setPackage keeps it inside this app,
                // where the service's non-exported receiver picks it up.
                if (VideoCallService.isServiceRunning()) {
                    context.sendBroadcast(
                        VideoCallService.createPushIntent(
                            videoCallId,
                            action
                        ).setPackage(context.packageName)
                    )
                } else if (provider == CallSource.PUSHY) {
                    // A PUSHY event with no running service never reaches the service; it only
                    // shows or clears the local notification.
                    handleAction(action, videoCallId)
                } else {
                    context.stopService(Intent(context, VideoCallService::class.java))
                    context.startService(
                        VideoCallService.createServiceIntent(
                            context,
                            true,
                            videoCallId,
                            action,
                            false,
                            false
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Whatever failed above, the event is still handled locally, so a START still shows
            // the notification.
            Logger.error(e, "Cannot start video call")
            handleAction(
                action,
                videoCallId
            )
        }
    }

    /**
     * Runs on the Timer's background thread and posts the work to the main looper, so the cancel
     * happens on the main thread.
     */
    class NotificationCancelTask(private val manager: NotificationManager) : TimerTask() {
        override fun run() {
            Handler(
                Looper.getMainLooper()
            ).post {
                cancelAllNotifications(manager)
            }
        }

        private fun cancelAllNotifications(manager: NotificationManager) {
            // Clears every notification of the app, not only id 1.
            manager.cancelAll()
        }
    }
}
