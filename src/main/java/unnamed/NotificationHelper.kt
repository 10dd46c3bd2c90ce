/*
 * Posts a chat notification that opens the given Intent when tapped. showNotification wraps the
 * intent in a PendingIntent and builds the notification on the new-chat channel with the app icon,
 * the text and a badge count. On O and later it first creates that channel, then posts the
 * notification. The companion gives callers the system NotificationManager without needing a
 * helper instance.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import nl.melleRa.R

class NotificationHelper(private val context: Context) {

    fun showNotification(
        intent: Intent,
        content: String,
        badgeNumber: Int = 0
    ) {
        // The activity is launched from the notification, outside any existing task, so the intent
        // needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // FLAG_IMMUTABLE exists only from API 23, and Android 12 and later require a mutability
        // flag. FLAG_UPDATE_CURRENT gives the intent of the newest message, not the first one.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Request code 0 is the same on every call, so FLAG_UPDATE_CURRENT reuses one
            // PendingIntent and overwrites its extras.
            PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // badgeNumber defaults to 0. BigTextStyle lets long content expand past the single
        // collapsed line.
        val mBuilder = NotificationCompat.Builder(context, NotificationChannelType.NEW_CHAT_CHANNEL_ID.id())
            .setSmallIcon(NotificationIcons.icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    NotificationIcons.icon
                )
            )
            .setContentText(content)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setNumber(badgeNumber)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From O on a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name, so calling this on
            // every post is allowed.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NotificationChannelType.NEW_CHAT_CHANNEL_ID.id(),
                    context.getString(R.string.new_chat_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // Fixed id 0 means each new post replaces the notification already shown by this helper
        // instead of stacking.
        notificationManager.notify(0, mBuilder.build())
    }

    companion object {
        /**
         * The same service lookup that showNotification does, for callers without a helper
         * instance.
         */
        fun getNotificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
