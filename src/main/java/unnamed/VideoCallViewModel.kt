/*
 * Attaches local and remote video views through the call context inside fetchInBackground,
 * returning success(true) once attachment returns.
 */
package unnamed

import android.widget.FrameLayout

import androidx.lifecycle.LiveData

class VideoCallViewModel(private val videoCallStateRepository: VideoCallContext) {

    fun attachVideoViews(localVideo: FrameLayout, remoteVideo: FrameLayout): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            videoCallStateRepository.attachVideoViews(localVideo, remoteVideo)
            Resource.success(true)
        }
    }
}
