/*
 * Handles the connected phase of a video call. execute and connectView each install a
 * VideoStatusListener on the provider, so an ended call is reported to the call context;
 * connectView also hands the two video containers to the provider. endCall detaches the listener
 * and posts the final status itself. answer and startVideoCall only log and return Unit, since a
 * connected call has nothing left to answer or start.
 */
package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedCallState implements CallFlowState {
   /**
    * Each call installs a fresh listener bound to this provider and context; both execute and
    * connectView call it, so whichever runs later installs its own listener.
    */
   private final void registerStatusListener(VideoCallProvider videoCallProvider, VideoCallContext videoCallContext) {
      videoCallProvider.setStatusListener(new VideoStatusListener(videoCallProvider, videoCallContext));
   }

   @Override
   public Object answer(VideoCallContext videoCallContext, VideoCallDataSource videoCallArgs, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, Continuation continuation) {
      Logger.Companion.debug("Connected -> answer called");
      return Unit.INSTANCE;
   }

   @Override
   public Object endCall(VideoCallContext videoCallContext, VideoCallDataSource videoCallArgs, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, CallStatus status, boolean isVideo, Continuation continuation) {
      Logger.Companion.debug("Connected -> execute called");
      // The listener is cleared before the status event is posted, so the provider no longer
      // reports this call to the listener after it has been ended here.
      videoCallProvider.setStatusListener(null);
      videoCallContext.postEvent(new CallStatusEvent(status));
      return Unit.INSTANCE;
   }

   @Override
   public void execute(VideoCallContext videoCallContext, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, boolean outgoing) {
      Intrinsics.checkNotNullParameter(videoCallContext, "videoCallContext");
      Intrinsics.checkNotNullParameter(videoAudioRepository, "videoAudioRepository");
      Intrinsics.checkNotNullParameter(videoCallProvider, "videoCallProvider");
      Logger.Companion.debug("Connected -> execute called");
      VideoCallInfo callInfo = videoCallContext.getVideoCallInfo();
      // The call id is passed on when call info is present; with no info the repository receives
      // null.
      videoAudioRepository.showMessage(callInfo != null ? callInfo.getVideoCallId() : null);
      this.registerStatusListener(videoCallProvider, videoCallContext);
   }

   @Override
   public void connectView(VideoCallContext videoCallContext, VideoCallProvider videoCallProvider, FrameLayout localVideo, FrameLayout remoteVideo) {
      Intrinsics.checkNotNullParameter(videoCallContext, "videoCallContext");
      Intrinsics.checkNotNullParameter(videoCallProvider, "videoCallProvider");
      Intrinsics.checkNotNullParameter(localVideo, "localVideo");
      Intrinsics.checkNotNullParameter(remoteVideo, "remoteVideo");
      Logger.Companion.debug("Connected -> connectView called");
      this.registerStatusListener(videoCallProvider, videoCallContext);
      videoCallProvider.attachViews(localVideo, remoteVideo);
   }

   @Override
   public Object startVideoCall(VideoCallContext videoCallContext, VideoCallDataSource videoCallArgs, String token, Continuation continuation) {
      Logger.Companion.debug("Connected -> start video call called");
      return Unit.INSTANCE;
   }
}
