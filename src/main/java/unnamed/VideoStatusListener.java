/*
 * Receives status callbacks for a call that is already connected: when the call ends it detaches
 * itself from the provider and posts the final status to the call context; a connect or any other
 * status change is only logged as a warning.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoStatusListener implements CallStatusListener {
   final VideoCallProvider videoCallProvider;
   final VideoCallContext videoCallContext;

   @Override
   public void onConnected() {
      Logger.Companion.warning("Already connected");
   }

   @Override
   public void onCallEnded(CallStatus videoStatus) {
      Intrinsics.checkNotNullParameter(videoStatus, "videoStatus");
      this.videoCallProvider.setStatusListener(null);
      this.videoCallContext.postEvent(new CallStatusEvent(videoStatus));
   }

   @Override
   public void onStatusChanged(CallStatus videoStatus) {
      Intrinsics.checkNotNullParameter(videoStatus, "videoStatus");
      Logger.Companion.warning("Video status changed to " + videoStatus);
   }

   /**
    * Both references are held so that onCallEnded detaches from, and reports to, the same call.
    */
   VideoStatusListener(VideoCallProvider videoCallProvider, VideoCallContext videoCallContext) {
      this.videoCallProvider = videoCallProvider;
      this.videoCallContext = videoCallContext;
   }
}
