/*
 * This is one state of the call flow. answer calls onDismiss on the listener and then dials
 * through the context. endCall moves the flow to EndedCallState with the given status, and execute
 * calls onRetry. startVideoCall and connectView only log.
 */
package unnamed

import android.widget.FrameLayout

/**
 * An incoming call rings: answering dials it, ending it declines it.
 */
class RingingCallState : CallFlowState {

    override suspend fun answer(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
    ) {
        Logger.debug("Ringing -> answer")
        // onDismiss comes before dial, so the listener is told before the call starts connecting.
        appEventListener.onDismiss()
        videoCallContext.dial()
    }

    override suspend fun startVideoCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        callId: String,
    ) {
        Logger.debug("Ringing -> start video call")
    }

    override suspend fun endCall(
        videoCallContext: VideoCallContext,
        videoCallDataSource: VideoCallDataSource,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        callStatus: CallStatus,
        fromUser: Boolean,
    ) {
        Logger.debug("Ringing -> end $callStatus")
        // The given callStatus is kept in EndedCallState. fromUser is not read, so a user's
        // decline and any other end are handled alike.
        videoCallContext.setFinalState(EndedCallState(callStatus))
    }

    /** Plays the ringtone. */
    override fun execute(
        videoCallContext: VideoCallContext,
        appEventListener: AppEventListener,
        videoCallProvider: VideoCallProvider,
        outgoing: Boolean,
    ) {
        Logger.debug("Ringing -> execute")
        appEventListener.onRetry()
    }

    override fun connectView(
        videoCallContext: VideoCallContext,
        videoCallProvider: VideoCallProvider,
        localVideo: FrameLayout,
        remoteVideo: FrameLayout,
    ) {
        Logger.debug("Ringing -> connectView")
    }
}
