package unnamed

/**
 * A video call as the server describes it: its id, the provider that carries it and that
 * provider's data (none for MOCK).
 */
data class VideoCallInfo(
    val videoCallId: String,
    val videoCallProvider: ServiceType,
    val videoCallData: VideoCallData?,
)
