package unnamed

import androidx.lifecycle.LiveData

/**
 * Ends the current call with the status, or, given a push's call id, only when it is that call.
 */
class EndVideoCall(private val videoCallContext: VideoCallContext) {

    operator fun invoke(status: CallStatus, videoCallId: String?): LiveData<Resource<Boolean?>> =
        fetchInBackground {
            videoCallContext.end(status, videoCallId)
            Resource.success(true)
        }
}
