package unnamed

/**
 * The app's own channels (NotificationChannelId) are made at the start by AppApplication; a
 * service that posts on a channel of its own makes that channel itself, after this call.
 */
object NotificationChannels {
    fun ensureChannels() = Unit
}
