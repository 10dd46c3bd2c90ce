package unnamed

import androidx.lifecycle.LiveData

class VideoCallInfoProvider(
    private val videoCallInfoRepository: VideoCallInfoRepository
) {

    fun fetchVideoCallInfo(): LiveData<Resource<VideoCallInfo>> {
        return TaskResultFetcher.fetchAsLiveData {
            // Info is always requested for the IN_CALL status; callers cannot pass another status.
            videoCallInfoRepository.getVideoCallInfo(CallStatus.IN_CALL)
        }
    }
}
