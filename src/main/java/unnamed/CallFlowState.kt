package unnamed

import android.widget.FrameLayout

/**
 * A state of the video call that VideoCallContext holds. The context asks each step of the call
 * of its current state, which does what fits that state or only logs.
 */
interface CallFlowState {

    suspend fun answer(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
    )

    suspend fun startVideoCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        callId: String,
    )

    suspend fun endCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        callStatus: CallStatus,
        fromUser: Boolean,
    )

    /** Runs as the state is entered. */
    fun execute(
        videoCallContext: VideoCallContext,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        outgoing: Boolean,
    )

    fun connectView(
        videoCallContext: VideoCallContext,
        videoCallProvider: VideoCallProvider,
        localVideo: FrameLayout,
        remoteVideo: FrameLayout,
    )
}
