package unnamed

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/** The call screen, as VideoCallPresenter drives it. */
interface VideoCallView {
    fun setTitleText(title: String)

    fun registerHeadsetReceiver()

    fun unregisterHeadsetReceiver()

    fun setMicrophoneState(enabled: Boolean)

    fun getLocalVideoView(): FrameLayout

    fun getRemoteVideoView(): FrameLayout

    /** Active: still connecting, with the connecting indicator and the time so far. */
    fun showCallState(active: Boolean, elapsedSeconds: Int)

    fun lifecycleOwner(): LifecycleOwner

    fun showErrorDialog(message: String?)

    fun showReconnectingSnackbar()

    fun showEndedSnackbar()

    fun shouldCheckTimeout(): Boolean

    /** The pro app calls the client of a conversation; null for an incoming call. */
    fun getConversationId(): Long?
}
