/*
 * Handles call status events while a call is connecting and moves the shared call context to its
 * next state. Each handler first sets the provider's status listener to null, so this callback
 * acts on one event and any following state installs its own listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback class that is used to get the update events while the call is connecting.
 */
public final class ConnectingCallback implements CallStatusListener {

    final VideoCallProvider callProvider;
    final VideoCallContext callContext;

    ConnectingCallback(VideoCallProvider callProvider, VideoCallContext callContext) {
        this.callProvider = callProvider;
        this.callContext = callContext;
    }

    @Override
    public void onConnected() {
        Logger.Companion.info("Connecting -> onConnected");
        callProvider.setStatusListener(null);
        callContext.setState(new ConnectedCallState());
    }

    @Override
    public void onStatusChanged(CallStatus videoStatus) {
        Intrinsics.checkNotNullParameter(videoStatus, "videoStatus");
        Logger.Companion.info("Connecting -> on change " + videoStatus);
        callProvider.setStatusListener(null);
        // IN_CALL becomes connected, and a registration disconnect becomes ended with CALL_ENDED.
        // Any other status yields a fresh connecting state holding that status.
        if (videoStatus == CallStatus.IN_CALL) {
            callContext.setState(new ConnectedCallState());
        } else if (videoStatus == CallStatus.CALL_REGISTRATION_STATE_DISCONNECTED) {
            callContext.setState(new EndedCallState(CallStatus.CALL_ENDED));
        } else {
            callContext.setState(new VideoConnectingState(videoStatus));
        }
    }

    @Override
    public void onCallEnded(CallStatus videoStatus) {
        Intrinsics.checkNotNullParameter(videoStatus, "videoStatus");
        Logger.Companion.info("Connecting -> onEnded " + videoStatus);
        callProvider.setStatusListener(null);
        // The ended status from the event passes through unchanged, via setFinalState rather than
        // setState.
        callContext.setFinalState(new EndedCallState(videoStatus));
    }
}
