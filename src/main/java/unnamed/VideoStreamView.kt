/*
 * A FrameLayout that holds at most one VideoStreamRenderer view, showing either the local camera
 * or a remote stream. Putting in a new stream disposes the previous renderer and removes the child
 * views before the new view is added. release does the same and also forgets the remote stream.
 * Each new video shown is written to the call's log under callId.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.azure.android.communication.calling.CreateViewOptions
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.RemoteParticipant
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.ScalingMode
import com.azure.android.communication.calling.VideoStreamRenderer
import com.azure.android.communication.common.CommunicationIdentifier

/**
 * Shows one video stream of a call: the local camera, or a remote participant's video.
 */
class VideoStreamView(
    context: Context,
    private val videoCallLogRepository: VideoCallLogRepository,
    private val callId: String,
    participant: RemoteParticipant? = null,
) : FrameLayout(context) {

    /** The participant whose video this shows; null for the local camera. */
    val identifier: CommunicationIdentifier? = participant?.identifier

    /**
     * The renderer whose view is the current child; it is disposed before it is replaced and in
     * release.
     */
    private var renderer: VideoStreamRenderer? = null
    /**
     * Compared on each set, so passing the same stream again keeps the current renderer; after
     * release it is null, so the same stream is rendered anew.
     */
    private var remoteStream: RemoteVideoStream? = null

    fun setLocalVideoStream(stream: LocalVideoStream) {
        log("Show local video")
        show(VideoStreamRenderer(stream, context))
    }

    /** Null shows nothing; the stream already shown stays. */
    fun setRemoteVideoStream(stream: RemoteVideoStream?) {
        if (stream == remoteStream) return
        release()
        remoteStream = stream
        // For a null stream the view stays empty after the release above.
        if (stream != null) {
            log("Show remote video ${stream.id}")
            show(VideoStreamRenderer(stream, context))
        }
    }

    fun release() {
        renderer?.dispose()
        renderer = null
        remoteStream = null
        removeAllViews()
    }

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun show(videoRenderer: VideoStreamRenderer) {
        renderer?.dispose()
        removeAllViews()
        renderer = videoRenderer
        // CROP fills the whole layout, cutting off the video's edges where the aspect ratios
        // differ.
        addView(
            videoRenderer.createView(CreateViewOptions(ScalingMode.CROP)),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    private fun log(message: String) {
        videoCallLogRepository.addLog(callId, "VideoStreamView", message)
    }
}
