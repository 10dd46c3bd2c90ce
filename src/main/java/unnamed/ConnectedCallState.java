package unnamed;

import android.widget.FrameLayout;

/**
 * Call state once connected. Answering and starting a call only log here.
 */
public final class ConnectedCallState implements CallState2 {
   private final void registerStatusListener(VideoCallProvider videoCallProvider, VideoCallContext videoCallContext) {
      videoCallProvider.setStatusListener(new VideoStatusListener(videoCallProvider, videoCallContext));
   }

   @Override
   public Object answer(VideoCallContext videoCallContext, VideoCallArgs videoCallArgs, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, Continuation continuation) {
      Logger3.Companion.debug("Connected -> answer called");
      return Unit.INSTANCE;
   }

   @Override
   public Object executeWithStatus(VideoCallContext videoCallContext, VideoCallArgs videoCallArgs, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, CallStatus status, boolean isVideo, Continuation continuation) {
      Logger3.Companion.debug("Connected -> execute called");
      // The listener is cleared before the status is posted, so the provider holds no listener
      // when the event is handled.
      videoCallProvider.setStatusListener(null);
      videoCallContext.postEvent(new CallStatusEvent(status));
      return Unit.INSTANCE;
   }

   @Override
   public void execute(VideoCallContext videoCallContext, AppEventListener videoAudioRepository, VideoCallProvider videoCallProvider, boolean outgoing) {
      Intrinsics.f(videoCallContext, "videoCallContext");
      Intrinsics.f(videoAudioRepository, "videoAudioRepository");
      Intrinsics.f(videoCallProvider, "videoCallProvider");
      Logger3.Companion.debug("Connected -> execute called");
      VideoCallInfo callInfo = videoCallContext.getVideoCallInfo();
      // The call id is passed, or null when the context has no call info.
      videoAudioRepository.showMessage(callInfo != null ? callInfo.getId() : null);
      // Each call registers a new listener bound to this provider and context.
      this.registerStatusListener(videoCallProvider, videoCallContext);
   }

   @Override
   public void connectView(VideoCallContext videoCallContext, VideoCallProvider videoCallProvider, FrameLayout localVideo, FrameLayout remoteVideo) {
      Intrinsics.f(videoCallContext, "videoCallContext");
      Intrinsics.f(videoCallProvider, "videoCallProvider");
      Intrinsics.f(localVideo, "localVideo");
      Intrinsics.f(remoteVideo, "remoteVideo");
      Logger3.Companion.debug("Connected -> connectView called");
      // The listener is registered before the views are attached.
      this.registerStatusListener(videoCallProvider, videoCallContext);
      videoCallProvider.attachViews(localVideo, remoteVideo);
   }

   @Override
   public Object startVideoCall(VideoCallContext videoCallContext, VideoCallArgs videoCallArgs, String token, Continuation continuation) {
      Logger3.Companion.debug("Connected -> start video call called");
      return Unit.INSTANCE;
   }
}
