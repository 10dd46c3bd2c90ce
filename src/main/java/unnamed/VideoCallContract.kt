package unnamed

/** What the call screen tells its presenter. */
interface VideoCallContract {
    fun start()

    fun onResume()

    fun onPause()

    fun onHeadsetPlugChanged()

    fun onMicrophoneClicked()

    fun onSwitchCameraClicked()

    fun onHangUpClicked()

    fun onBackPressConfirmed()

    fun onViewDestroyed()
}
