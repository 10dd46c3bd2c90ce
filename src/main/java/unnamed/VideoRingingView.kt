package unnamed

import androidx.lifecycle.LifecycleOwner

/** The ringing screen, as VideoRingingPresenter drives it. */
interface VideoRingingView {
    fun setDoctorName(doctorName: String)

    /** The pulsing answer button and the front camera's preview. */
    fun showIncomingUi()

    fun stopCameraPreview()

    /** Tells that the permissions were refused for good and offers the app's settings. */
    fun showRingingDialog()

    fun hasPermissions(): Boolean

    fun showPreview()

    fun getStartType(): RingingStartType

    /** Asks for the microphone, then for the camera. */
    fun showAnswerLayout()

    fun showReconnectingSnackbar()

    fun showEndedSnackbar()

    fun shouldCheckTimeout(): Boolean

    fun lifecycleOwner(): LifecycleOwner
}
