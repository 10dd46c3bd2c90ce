/*
 * Runs a video call in the background. It takes push events from start intents or from a
 * package-only broadcast, drives the call through the injected use cases, and shows ringing as an
 * activity or as a call-style notification. onStartCommand stores the intent in lastIntent. It
 * then either applies the intent's push action and watches the outgoing call, or only watches the
 * incoming call; both observers react to videoCallState. ConnectedCallState starts a 10-second
 * heartbeat, every state change cancels it, and an ended call stops the service once EndVideoCall
 * reports success. isServiceRunning reports the static instance, which is set in onCreate and
 * cleared in onDestroy.
 */
package nl.melleRa.features.video.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import nl.melleRa.R
import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity
import unnamed.EndedCallState
import unnamed.CallInfoState
import unnamed.CallStatus
import unnamed.ConnectedCallState
import unnamed.DeviceChecks
import unnamed.EndVideoCall
import unnamed.Logger
import unnamed.NotificationChannelType
import unnamed.NotificationHelper
import unnamed.Resource
import unnamed.RingingCallState
import unnamed.RingingStartType
import unnamed.VideoCallContext
import unnamed.VideoCallEvent
import unnamed.VideoCallInfo
import unnamed.VideoCallInfoProvider
import unnamed.VideoCallUseCase
import unnamed.VideoConnectingState

class VideoCallService : VideoCallServiceBase() {

    companion object IntentFactory {

        /**
         * Non-null from onCreate until onDestroy. Within this class it is only read as a running
         * flag.
         */
        private var instance: VideoCallService? = null

        private const val ACTION_VIDEO_PUSH_NOTIFICATION =
            "nl.melleRa.VIDEO_CALL_NOTIFICATION"

        /**
         * onStartCommand, handlePushAction and isNotifyingUser read these extras back. The action
         * is stored by its key, so a null action leaves the extra absent, and parseAction later
         * turns that into ENDED.
         */
        fun createServiceIntent(
            context: Context,
            isStartingObserver: Boolean,
            videoCallId: String? = null,
            action: VideoCallEvent? = null,
            isForegroundService: Boolean = false,
            isNotifyingUser: Boolean = true,
        ): Intent {
            return Intent(context, VideoCallService::class.java).apply {
                putExtra("intent_is_foreground_service", isForegroundService)
                putExtra("intent_is_notifying_user", isNotifyingUser)
                putExtra("intent_is_starting_observer", isStartingObserver)
                putExtra("intent_push_notification_action", action?.key)
                putExtra("intent_video_call_id", videoCallId)
            }
        }

        /**
         * Carries the same id and action extras as a start intent but no notifying flag. Once the
         * receiver stores it in lastIntent, isNotifyingUser returns true.
         */
        fun createPushIntent(
            videoCallId: String,
            action: VideoCallEvent
        ): Intent {
            return Intent(ACTION_VIDEO_PUSH_NOTIFICATION).apply {
                putExtra("intent_video_call_id", videoCallId)
                putExtra("intent_push_notification_action", action.key)
            }
        }

        fun isServiceRunning(): Boolean {
            return instance != null
        }

    }

    private val callReceiver = IncomingCallReceiver()

    private var notificationManager: NotificationManagerCompat? = null

    private var timer: Timer? = null

    @Inject
    lateinit var endVideoCall: EndVideoCall

    @Inject
    lateinit var videoCallContext: VideoCallContext

    /**
     * Holds the most recent start or broadcast intent. isNotifyingUser reads its flag when
     * RingingCallState arrives.
     */
    private var lastIntent: Intent? = null

    /**
     * Filled only from CallInfoState in the outgoing observer. While it is null, the ringing
     * notification gets an empty caller name.
     */
    private var currentCall: VideoCallInfo? = null

    private inner class IncomingCallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.info("VideoCallService -> onReceive broadcast")
            // Stored before handling, so a ringing state that follows sees this broadcast's
            // missing flag.
            lastIntent = intent
            handlePushAction(intent)
        }
    }

    @Inject
    lateinit var startNewVideoCall: VideoCallUseCase

    @Inject
    lateinit var sendVideoCallHeartbeat: VideoCallInfoProvider

    private fun buildIncomingNotification(callerName: String): Notification {
        val channelId = ensureIncomingChannel()

        // The three PendingIntents have different request codes. Tapping, answering and declining
        // therefore each open the ringing screen with their own start type instead of overwriting
        // one another.
        val startRingingIntent = createPendingIntent(RingingStartType.RINGING)
        val startCallIntent = createPendingIntent(RingingStartType.ACCEPT_CALL)
        val cancelCallIntent = createPendingIntent(RingingStartType.DECLINE_CALL)
        // For example, an empty name gives just the incoming-call text, and a name "A" gives "A -
        // " followed by that text.
        val name = if (callerName.isEmpty()) {
            getString(R.string.incoming_video_call)
        } else {
            callerName + " - " + getString(R.string.incoming_video_call)
        }

        val caller = Person.Builder()
            .setName(name)
            .setUri(Uri.EMPTY.toString())
            .setImportant(true)
            .build()
        // forIncomingCall takes the decline intent before the answer intent.
        val callStyle = NotificationCompat.CallStyle.forIncomingCall(
            caller,
            cancelCallIntent,
            startCallIntent
        )

        // Ongoing keeps the user from swiping the call away. It is removed through id 1 by
        // VideoConnectingState or stopCallService.
        return NotificationCompat.Builder(this, channelId)
            .setContentIntent(startRingingIntent)
            .setFullScreenIntent(startRingingIntent, true)
            .setSmallIcon(R.drawable.ic_video_call)
            .setOngoing(true)
            .setStyle(callStyle)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        val filter = IntentFilter(ACTION_VIDEO_PUSH_NOTIFICATION)

        // Not exported, so only broadcasts sent within this app, such as the one
        // IncomingCallNotifier sends with its package set, reach it.
        ContextCompat.registerReceiver(
            this,
            callReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        instance = this
        Logger.info("VideoCallService -> onCreate service")
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate. The heartbeat is stopped here as well, because
        // a stopped service would otherwise keep the Timer thread posting.
        unregisterReceiver(callReceiver)
        timer?.cancel()

        instance = null

        Logger.info("VideoCallService -> onDestroy service")
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Stored before branching, so later RingingCallState checks use this intent's notifying
        // flag.
        lastIntent = intent

        // Intents from IncomingCallNotifier set the observer flag to true. An intent without it
        // only attaches the incoming-call observer, and no push action runs.
        if (intent?.getBooleanExtra("intent_is_starting_observer", false) == true) {
            handlePushAction(intent)
            observeOutgoingCall()
        } else {
            observeIncomingCall()
        }

        // After the system kills the service, it does not restart it with a null intent.
        return START_NOT_STICKY
    }

    private fun handlePushAction(intent: Intent) {
        // A missing id becomes an empty string. endCall is still given it for ANSWERED and ENDED.
        val videoCallId = intent.getStringExtra("intent_video_call_id") ?: ""
        when (parseAction(intent)) {
            VideoCallEvent.START -> startNewVideoCall.observeVideoCallState(
                videoCallId = videoCallId
            ).observe(this@VideoCallService) {
                Logger.info("Start new video call ${it.status}")
            }

            VideoCallEvent.ANSWERED -> endCall(
                status = CallStatus.CALL_ANSWERED,
                videoCallId = videoCallId
            )

            VideoCallEvent.ENDED -> endCall(
                status = CallStatus.CALL_ENDED_BY_REMOTE,
                videoCallId = videoCallId
            )

            else -> Logger.verbose("No implementation for push notification action")
        }
    }

    @SuppressLint("MissingPermission")
    private fun showNotification(notification: Notification) {
        // Nothing is posted when POST_NOTIFICATIONS is not granted, so the ringing notification is
        // silently skipped.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager?.notify(1, notification)
        }
    }

    private fun observeIncomingCall() {
        videoCallContext.videoCallState().observe(this@VideoCallService) {  videoCallState ->
            Logger.debug("VideoCallState changed to $videoCallState in receiving call")
            // Any new state stops the heartbeat. Only ConnectedCallState starts it again.
            timer?.cancel()
            when (videoCallState) {
                is EndedCallState -> endCall(videoCallState.status(), null)
                is ConnectedCallState -> startHeartbeat()
                else -> Unit
            }
        }
    }

    private fun observeOutgoingCall() {
        videoCallContext.videoCallState().observe(this@VideoCallService) {  videoCallState ->
            Logger.debug("VideoCallState changed to $videoCallState in starting call")
            timer?.cancel()
            // CallInfoState stores the caller data for a later ringing notification.
            // VideoConnectingState removes that notification.
            when (videoCallState) {
                is CallInfoState -> currentCall = videoCallState.callInfo()

                is EndedCallState -> {
                    // The call is ended first. The failure or timeout notification below is posted
                    // whether or not endCall later succeeds.
                    endCall(videoCallState.status(), null)
                    if (videoCallState.status() == CallStatus.CALL_FAILED) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            "mellera://${getString(R.string.deeplink_host)}/startup".toUri()
                        )
                        NotificationHelper(this).showNotification(
                            intent = intent,
                            content = getString(R.string.video_call_failed)
                        )
                    }else if (videoCallState.status() == CallStatus.REACHED_TIMEOUT_DURING_RINGING) {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            "mellera://${getString(R.string.deeplink_host)}/startup".toUri()
                        )


                        val notificationHelper = NotificationHelper(applicationContext)

                        notificationHelper.showNotification(
                            intent = intent,
                            content = applicationContext.getString(R.string.video_call_timeout)
                        )


                    }
                }

                is RingingCallState -> {
                    // Ringing UI appears only for intents whose notifying flag is false or absent.
                    // IncomingCallNotifier's intents pass false.
                    if (isNotifyingUser()) {
                        // Without overlay rights, the activity is not started and the call-style
                        // notification is posted instead.
                        if (hasOverlayPermission()) {
                            val startCallIntent =
                                VideoRingingActivity.createIntent(this, RingingStartType.RINGING)
                            startActivity(startCallIntent)
                        } else {
                            val notification = buildIncomingNotification(
                                callerName = currentCall?.videoCallData?.doctorName.orEmpty()
                            )

                            showNotification(notification)
                        }
                    }
                }

                is VideoConnectingState -> notificationManager?.cancel(1)
                is ConnectedCallState -> startHeartbeat()
                else -> Unit
            }
        }
    }

    /**
     * Uses the same channel id as IncomingCallNotifier. Re-creating it each time leaves the
     * existing channel's settings in place.
     */
    private fun ensureIncomingChannel(): String {
        val channelId = NotificationChannelType.INCOMING_VIDEO_CHANNEL_ID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(NotificationChannelCompat.Builder(
                channelId.id(),
                NotificationManagerCompat.IMPORTANCE_HIGH
            )
                .setName(getString(R.string.incoming_video_channel_name))
                .build())
        }
        return channelId.id()
    }

    // True when the last intent does not flag the user as already being notified.
    private fun isNotifyingUser(): Boolean {
        // If lastIntent is null, the comparison is null == false, so the result is false and no
        // ringing UI is shown.
        return lastIntent?.getBooleanExtra("intent_is_notifying_user", false) == false
    }

    private fun startHeartbeat() {
        // The first heartbeat runs after 1 ms and then every 10,000 ms, until a state change or
        // onDestroy cancels the Timer.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // Timer callbacks run on a background thread, so the fetch and its observe
                    // call are moved to the main thread.
                    Handler(Looper.getMainLooper()).post {
                        sendVideoCallHeartbeat.fetchVideoCallInfo().observe(this@VideoCallService) {
                            Logger.verbose("Send heartbeat result: ${it.status}")
                        }
                    }
                }
            }, 1, 10_000)
        }
    }

    private fun stopCallService() {
        Logger.debug("VideoCallService -> stop Service ")
        // Removes the ongoing ringing notification before stopping, because it is not removed
        // automatically when the service ends.
        notificationManager?.cancel(1)
        stopSelf()
    }

    /**
     * For example, on API 28 the last term alone makes this true. On API 30 it is false unless the
     * device-specific check passes or the app can draw overlays.
     */
    private fun hasOverlayPermission(): Boolean {
        val hasCustomOverlayPermission = DeviceChecks.hasCustomOverlayPermission(this)
        val hasAndroidPOverlayPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            Settings.canDrawOverlays(this)
        val isAboveAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        return hasCustomOverlayPermission || hasAndroidPOverlayPermission || !isAboveAndroidQ
    }

    /**
     * The service stops only when the result is SUCCESS with data true. Any other result,
     * including an error, keeps it running.
     */
    private fun endCall(status: CallStatus, videoCallId: String?) {
        endVideoCall(status, videoCallId).observe(this@VideoCallService) { callState ->
            Logger.debug("End video call called in push notification service ${callState.status}")
            if (callState.status == Resource.ResourceStatus.SUCCESS && callState.data == true) {
                stopCallService()
            }
        }
    }

    /**
     * A missing or unknown action key falls back to ENDED, so a malformed intent ends the call
     * instead of being ignored.
     */
    private fun parseAction(intent: Intent?): VideoCallEvent {
        return VideoCallEvent.fromKey(
            intent?.getStringExtra("intent_push_notification_action")
                ?: ""
        ) ?: VideoCallEvent.ENDED
    }

    private fun createPendingIntent(startType: RingingStartType): PendingIntent {
        val intent = VideoRingingActivity.createIntent(this, startType)
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the same flags without it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this,
                startType.requestCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this,
                startType.requestCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
