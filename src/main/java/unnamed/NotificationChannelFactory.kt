package unnamed

import android.app.NotificationChannel

/** A notification channel under the given id, name and importance. */
object NotificationChannelFactory {
    fun create(channelID: String, channelName: String, importance: Int): NotificationChannel =
        NotificationChannel(channelID, channelName, importance)
}
