/*
 * Holds the final CallStatus. Every step of CallFlowState only writes a debug line here and leaves
 * the context, data source and provider untouched, so answer, start, end or connect calls after
 * the end change nothing.
 */
package unnamed

import android.widget.FrameLayout

/**
 * The call is over, with the status it ended with. Every step is ignored; a new call starts from
 * the context's first state again.
 */
class EndedCallState(val callStatus: CallStatus) : CallFlowState {

    /**
     * Returns the same value as callStatus, as a function.
     */
    fun status(): CallStatus = callStatus

    override suspend fun answer(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
    ) {
        Logger.debug("Ended -> answer")
    }

    override suspend fun startVideoCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        callId: String,
    ) {
        Logger.debug("Ended -> start video call")
    }

    override suspend fun endCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        callStatus: CallStatus,
        fromUser: Boolean,
    ) {
        // A second end is not applied; the log shows the status the call first ended with, not the
        // one passed in now.
        Logger.debug("Ended -> end, already ended with ${this.callStatus}")
    }

    override fun execute(
        videoCallContext: VideoCallContext,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        outgoing: Boolean,
    ) {
        Logger.debug("Ended -> execute $callStatus")
    }

    override fun connectView(
        videoCallContext: VideoCallContext,
        videoCallProvider: VideoCallProvider,
        localVideo: FrameLayout,
        remoteVideo: FrameLayout,
    ) {
        Logger.debug("Ended -> connectView")
    }
}
