package unnamed

import androidx.annotation.StringRes
import nl.melleRa.R

/** The app's notification channels; the start creates them. */
enum class NotificationChannelId(private val id: String, @StringRes val nameResId: Int) {
    NEW_CHAT_CHANNEL_ID("new_chat_message", R.string.notification_channel_new_chat);

    fun channelId(): String = id
}
