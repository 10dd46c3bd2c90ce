package unnamed

import android.widget.FrameLayout

/**
 * Runs video calls on one provider's SDK (or on none, for MOCK).
 */
interface VideoCallController {
    fun getProvider(): ServiceType

    fun setStatusListener(listener: CallStatusListener?)

    fun initCall(videoCallInfo: VideoCallInfo)

    fun startDialing()

    /** Joins the call, or shows a joined call in other views. */
    fun attachViews(localVideoLayout: FrameLayout, remoteVideoLayout: FrameLayout)

    fun flipCamera()

    /** A controller without a microphone of its own is never muted. */
    fun isMuted(): Boolean = false

    fun setMuted(mute: Boolean) {}

    fun isVideoEnabled(): Boolean = true

    fun setVideoEnabled(videoEnabled: Boolean) {}

    fun registerForeground()

    fun registerBackground()

    fun endCall(stoppedByStatus: CallStatus)

    fun clearServices()
}
