/*
 * Holds the call's details between their arrival from the server and ringing. Of the five
 * CallFlowState steps, only endCall moves the context on, to an EndedCallState with the given
 * status. The others only log and leave the state unchanged, so answer or start requests made now
 * have no effect.
 */
package unnamed

import android.widget.FrameLayout

/**
 * The call's details have come from the server; the call is not ringing yet.
 */
class CallInfoState(private val callInfo: VideoCallInfo) : CallFlowState {

    /**
     * Read access to the details for code that holds this state.
     */
    fun callInfo(): VideoCallInfo = callInfo

    override suspend fun answer(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
    ) {
        Logger.debug("CallInfo -> answer")
    }

    override suspend fun startVideoCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        callId: String,
    ) {
        Logger.debug("CallInfo -> start video call")
    }

    override suspend fun endCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        callStatus: CallStatus,
        fromUser: Boolean,
    ) {
        // fromUser is not read, so the same final state results whichever side ended the call.
        videoCallContext.setFinalState(EndedCallState(callStatus))
    }

    override fun execute(
        videoCallContext: VideoCallContext,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        outgoing: Boolean,
    ) {
        Logger.debug("CallInfo -> execute")
    }

    override fun connectView(
        videoCallContext: VideoCallContext,
        videoCallProvider: VideoCallProvider,
        localVideo: FrameLayout,
        remoteVideo: FrameLayout,
    ) {
        Logger.debug("CallInfo -> connectView")
    }
}
