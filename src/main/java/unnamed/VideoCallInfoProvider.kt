package unnamed

import androidx.lifecycle.LiveData

class VideoCallInfoProvider(
    private val videoCallInfoRepository: VideoCallDataSource
) {

    fun fetchVideoCallInfo(): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            // The heartbeat always reports IN_CALL; callers cannot pass another status.
            videoCallInfoRepository.updateVideoCallStatus(CallStatus.IN_CALL)
        }
    }
}
