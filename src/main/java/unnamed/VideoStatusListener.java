package unnamed;

/**
 * Turns the provider's ready status into a context event.
 */
public final class VideoStatusListener implements CallStatusListener {
   final VideoCallProvider videoCallProvider;
   final VideoCallContext videoCallContext;

   @Override
   public void onAlreadyConnected() {
      Logger3.Companion.warn("Already connected");
   }

   @Override
   public void onStatusReady(CallStatus videoStatus) {
      Intrinsics.f(videoStatus, "videoStatus");
      // Clears itself first, so the ready status is posted at most once through this listener.
      // Status changes are only logged.
      this.videoCallProvider.setStatusListener(null);
      this.videoCallContext.postEvent(new CallStatusEvent(videoStatus));
   }

   @Override
   public void onStatusChanged(CallStatus videoStatus) {
      Intrinsics.f(videoStatus, "videoStatus");
      Logger3.Companion.warn("Video status changed to " + videoStatus);
   }

   VideoStatusListener(VideoCallProvider videoCallProvider, VideoCallContext videoCallContext) {
      this.videoCallProvider = videoCallProvider;
      this.videoCallContext = videoCallContext;
   }
}
