/*
 * Each constant carries the channel id string that id() returns.
 */
package unnamed

/**
 * The app's notification channels.
 */
enum class NotificationChannelType(private val id: String) {
    INCOMING_VIDEO_CHANNEL_ID("incoming_video_call"),
    NEW_CHAT_CHANNEL_ID("new_chat_message");

    fun id(): String = id
}
