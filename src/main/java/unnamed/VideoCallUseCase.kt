/*
 * Marks the given video call as active through the repository inside fetchInBackground, then
 * reports success with true once that call returns.
 */
package unnamed

import androidx.lifecycle.LiveData

class VideoCallUseCase(
    private val videoCallStateRepository: VideoCallContext
) {

    fun observeVideoCallState(
        videoCallId: String
    ): LiveData<Resource<Boolean?>> =
        fetchInBackground {
            videoCallStateRepository.markVideoCallActive(videoCallId = videoCallId)
            Resource.success(true)
        }
}
