package unnamed

/**
 * The server's video-call calls.
 */
interface VideoCallDataSource {
    /** The pro app starts a call in a conversation. */
    suspend fun startVideoCall(requestId: Long): Resource<VideoCallInfo>

    suspend fun uploadVideoCallLogs(list: List<VideoCallLog>): Resource<Boolean>

    suspend fun getVideoCallInfo(videoCallId: String): Resource<VideoCallInfo>

    suspend fun updateVideoCallStatus(status: CallStatus): Resource<Boolean>
}
