package unnamed

import android.app.Activity
import nl.melleRa.features.video.presentation.call.VideoCallActivity

/** Moves between the ringing and the call screens. */
class VideoCallNavigator(private val activity: Activity) {

    /** The call was answered: the call screen takes the ringing screen's place. */
    fun openVideoCall() {
        activity.startActivity(VideoCallActivity.createIntent(activity))
        activity.finish()
    }

    fun closeVideoCall(duration: Long) {
        Logger.info("Video call screen closed after $duration ms")
        activity.finish()
    }
}
