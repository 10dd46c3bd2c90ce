/*
 * Fetches the video call account name as LiveData after loading state. It yields an empty string
 * if the state or its name is null.
 */
package unnamed

import androidx.lifecycle.LiveData

class VideoCallAccountNameSource(private val videoCallStateRepository: VideoCallContext) {

    fun getAccountName(): LiveData<Resource<String>> {
        return TaskResultFetcher.fetch {
            videoCallStateRepository.load()

            val playFabToken = videoCallStateRepository.currentState()
            Resource.success(playFabToken?.accountName() ?: "")
        }
    }
}
