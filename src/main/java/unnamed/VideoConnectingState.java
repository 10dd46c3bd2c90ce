/*
 * Call-flow state while a video call is connecting, keeping the status that led to it. In this
 * state, answer and startVideoCall only log. execute and connectView install a ConnectingCallback
 * so later status events move the context on; connectView also attaches the local and remote video
 * views. endCall detaches the listener and sets a final ended state carrying the given status.
 */
package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class VideoConnectingState implements CallFlowState {

    private final CallStatus videoStatus;

    public VideoConnectingState(CallStatus videoStatus) {
        Intrinsics.checkNotNullParameter(videoStatus, "videoStatus");
        this.videoStatus = videoStatus;
    }

    private final void registerListener(VideoCallProvider videoCallProvider, VideoCallContext videoCallContext) {
        // A fresh callback is installed on each call, and ConnectingCallback clears it again on
        // its first event.
        videoCallProvider.setStatusListener(new ConnectingCallback(videoCallProvider, videoCallContext));
    }

    @Override
    public Object answer(VideoCallContext videoCallContext, VideoCallDataSource videoCallSession, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, Continuation continuation) {
        Logger.Companion.debug("Connecting --> answer");
        // Returning Unit.INSTANCE completes the coroutine call at once without suspending.
        return Unit.INSTANCE;
    }

    @Override
    public Object startVideoCall(VideoCallContext videoCallContext, VideoCallDataSource videoCallSession, String callId, Continuation continuation) {
        Logger.Companion.debug("Connecting --> start video call");
        return Unit.INSTANCE;
    }

    @Override
    public Object endCall(VideoCallContext videoCallContext, VideoCallDataSource videoCallSession, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, CallStatus status, boolean z, Continuation continuation) {
        Logger.Companion.debug("Connecting --> end");
        // The connecting callback is detached first, as the callback itself does before each
        // transition, so it is not left installed after the final state is set.
        videoCallProvider.setStatusListener(null);
        videoCallContext.setFinalState(new EndedCallState(status));
        return Unit.INSTANCE;
    }

    @Override
    public void execute(VideoCallContext videoCallContext, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, boolean z) {
        Intrinsics.checkNotNullParameter(videoCallContext, "videoCallContext");
        Intrinsics.checkNotNullParameter(videoAudioRepository, "videoAudioRepository");
        Intrinsics.checkNotNullParameter(videoCallProvider, "videoCallProvider");
        Logger.Companion.debug("Connecting --> execute");
        registerListener(videoCallProvider, videoCallContext);
    }

    @Override
    public void connectView(VideoCallContext videoCallContext, VideoCallProvider videoCallProvider, FrameLayout frameLayout, FrameLayout frameLayout2) {
        Intrinsics.checkNotNullParameter(videoCallContext, "videoCallContext");
        Intrinsics.checkNotNullParameter(videoCallProvider, "videoCallProvider");
        Intrinsics.checkNotNullParameter(frameLayout, "localVideo");
        Intrinsics.checkNotNullParameter(frameLayout2, "remoteVideo");
        Logger.Companion.debug("Connecting --> connectView");
        // Registering here as well as in execute puts the callback in place whichever of the two
        // runs. The views are attached only after the callback is set.
        registerListener(videoCallProvider, videoCallContext);
        videoCallProvider.attachViews(frameLayout, frameLayout2);
    }

    public final CallStatus getVideoStatus() {
        return this.videoStatus;
    }
}
