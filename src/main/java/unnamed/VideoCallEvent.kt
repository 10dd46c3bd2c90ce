package unnamed

/**
 * The action of a push: a video call that starts, is answered elsewhere or ends, or an activation
 * that moved on.
 */
enum class VideoCallEvent(val key: String) {
    START("videoCallStart"),
    ANSWERED("videoCallAnswered"),
    ENDED("videoCallEnded"),
    APP_ACTIVATION_UPDATE_STATUS("appActivationUpdateStatus");

    companion object {
        /** Null for a missing or unknown key. */
        fun fromKey(value: String?): VideoCallEvent? = entries.firstOrNull { it.key == value }
    }
}
