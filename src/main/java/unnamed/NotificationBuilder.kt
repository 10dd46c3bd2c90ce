package unnamed

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

/**
 * The media service's notification: the session's title and subtitle, and one button that sends
 * the play state's action to the session through the media button receiver.
 */
object NotificationBuilder {
    fun create(
        context: Context,
        mediaSessionCompat: MediaSessionCompat,
        notificationChannelId: String,
        playState: PlayState
    ): NotificationCompat.Builder {
        val description = mediaSessionCompat.controller.metadata?.description
        return NotificationCompat.Builder(context, notificationChannelId)
            .setContentTitle(description?.title)
            .setContentText(description?.subtitle)
            .setSmallIcon(playState.icon)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .addAction(
                NotificationCompat.Action(
                    playState.icon,
                    playState.title,
                    MediaButtonReceiver.buildMediaButtonPendingIntent(context, playState.playbackState)
                )
            )
    }
}
