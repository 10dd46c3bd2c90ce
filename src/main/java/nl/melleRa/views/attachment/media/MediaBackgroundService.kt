/*
 * Runs a media browser service that owns a `MediaSessionCompat` and a foreground notification with
 * a single play/pause action. Clients in the same process bind through `LocalBinder` to reach the
 * instance, register a `PlaybackCallback` and call `updateNotification` when the play state
 * changes. onCreate must run first: it creates the session with a media button receiver and fixed
 * metadata, which `buildNotification` later dereferences with `!!`. onStartCommand forwards media
 * button intents to the session, reports `isPlaying` to the callback and moves the service to the
 * foreground under notification id 1. onDestroy releases the session and cancels that id.
 */
package nl.melleRa.views.attachment.media

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import unnamed.DrawableIds
import unnamed.NotificationBuilder
import unnamed.NotificationChannelFactory
import unnamed.NotificationChannels
import unnamed.PlayState
import unnamed.ResourceIds

class MediaBackgroundService : MediaBrowserServiceCompat() {

    /**
     * Invoked from onStartCommand with the `isPlaying` value recorded by the last notification
     * build.
     */
    interface PlaybackCallback {
        fun onPlaybackStateChanged(isPlaying: Boolean)
    }

    /**
     * Hands out the service instance itself, which only works for clients in the same process.
     */
    inner class LocalBinder : Binder() {

        fun getService(): MediaBackgroundService {
            return this@MediaBackgroundService
        }
    }

    /**
     * The same binder object is returned for every bind.
     */
    private val binder = LocalBinder()
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Changed only inside `buildNotification`; it starts false, so the first start command shows
     * the play action.
     */
    private var isPlaying = false
    private var callback: PlaybackCallback? = null

    /**
     * For example, true selects the pause icon and label and false selects the play ones; both
     * send ACTION_PLAY_PAUSE, so the one button toggles. As a side effect it stores the flag in
     * `isPlaying`.
     */
    private fun buildNotification(isPlayState: Boolean): Notification {
        val pauseState = PlayState(
            android.R.drawable.ic_media_pause,
            applicationContext.getString(ResourceIds.media_service_pause),
            PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
        val playState = PlayState(
            android.R.drawable.ic_media_play,
            applicationContext.getString(ResourceIds.media_service_play),
            PlaybackStateCompat.ACTION_PLAY_PAUSE
        )
        isPlaying = isPlayState
        val playStateToBuild = if (isPlayState) pauseState else playState
        val notificationBuilder = NotificationBuilder.create(
            context = applicationContext,
            mediaSessionCompat = mediaSession!!,
            notificationChannelId = "media.background.service",
            playState = playStateToBuild
        )
        // Index 0 puts the single play/pause action in the compact view.
        notificationBuilder.setStyle(
            MediaStyle()
                .setShowActionsInCompactView(0)
                .setMediaSession(mediaSession?.sessionToken)
        )
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26+ the channel is created on every build; re-creating an existing channel id is
        // allowed and keeps the same channel, whose id matches the builder's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.ensureChannels()
            notificationManager.createNotificationChannel(
                NotificationChannelFactory.create(
                    channelID = "media.background.service",
                    channelName = "MediaBackgroundService",
                    importance = NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        return notificationBuilder.build()
    }

    private fun initMediaSession() {
        // The session gets the media button receiver component and a matching pending intent
        // (request code -1), so media key broadcasts reach it.
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        mediaSession = MediaSessionCompat(applicationContext, "mediaSessionCompat", mediaButtonReceiver, null)
        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        intent.setClass(applicationContext, MediaButtonReceiver::class.java)
        // FLAG_IMMUTABLE exists only from API 23, so older releases get no flags.
        val pendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(applicationContext, -1, intent, 0)
        } else {
            PendingIntent.getBroadcast(
                applicationContext,
                -1,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        mediaSession?.setMediaButtonReceiver(pendingIntent)
    }

    /**
     * The same launcher bitmap is decoded three times, once each for icon, album art and art, and
     * the session is marked as track 1 of 1.
     */
    private fun setMediaMetadata() {
        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putBitmap(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
            BitmapFactory.decodeResource(applicationContext.resources, DrawableIds.ic_launcher)
        )
        metadataBuilder.putBitmap(
            MediaMetadataCompat.METADATA_KEY_ALBUM_ART,
            BitmapFactory.decodeResource(applicationContext.resources, DrawableIds.ic_launcher)
        )
        metadataBuilder.putBitmap(
            MediaMetadataCompat.METADATA_KEY_ART,
            BitmapFactory.decodeResource(applicationContext.resources, DrawableIds.ic_launcher)
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
            applicationContext.getString(ResourceIds.media_service_title)
        )
        metadataBuilder.putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
            applicationContext.getString(ResourceIds.media_service_subtitle)
        )
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, 1L)
        metadataBuilder.putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, 1L)
        mediaSession?.setMetadata(metadataBuilder.build())
    }

    /**
     * Only callers with this app's package name get a root; returning null refuses every other
     * client.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        if (TextUtils.equals(clientPackageName, this.packageName)) {
            return BrowserRoot(getString(ResourceIds.app_name), null)
        }
        return null
    }

    /**
     * No browsable items exist, so the result is sent as null.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        result.sendResult(null)
    }

    /**
     * Every bind gets the `LocalBinder`, whatever the intent's action.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Session and metadata are set up here, before any start command can build a notification.
     */
    override fun onCreate() {
        super.onCreate()
        initMediaSession()
        setMediaMetadata()
    }

    /**
     * Id 1 matches the one used by startForeground and `updateNotification`.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSession?.release()
        NotificationManagerCompat.from(this).cancel(1)
        stopSelf()
    }

    /**
     * The callback sees `isPlaying` from the previous build, before this call rebuilds the
     * notification with that same value.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        if (callback != null) {
            callback?.onPlaybackStateChanged(this.isPlaying)
        }
        startForeground(1, buildNotification(isPlaying))
        return super.onStartCommand(intent, flags, startId)
    }

    fun setPlaybackCallback(playbackCallback: PlaybackCallback) {
        this@MediaBackgroundService.callback = playbackCallback
    }

    /**
     * Notifying with id 1 replaces the foreground notification in place and also updates
     * `isPlaying` through `buildNotification`.
     */
    fun updateNotification(isPlayState: Boolean) {
        val notificationManager =
            applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(1, buildNotification(isPlayState))
    }
}
