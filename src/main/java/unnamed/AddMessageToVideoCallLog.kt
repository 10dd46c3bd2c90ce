package unnamed

/**
 * Adds a line to a call's log, from the part of the app named as service.
 */
class AddMessageToVideoCallLog(private val videoCallLogRepository: VideoCallLogRepository) {

    fun addVideoCallLogging(videoCallId: String, service: String, message: String) {
        videoCallLogRepository.addLog(videoCallId, service, message)
    }
}
