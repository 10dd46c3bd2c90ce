/*
 * Drives the video call screen. start subscribes to call state, then either starts a new call for
 * the conversation id the view supplies or connects to the call info already held. Observed states
 * decide whether to close the screen, show an error or update the call indicator, while the
 * buttons end the call, toggle the microphone or switch the camera. onResume and onPause enable
 * and disable the lifecycle state and register and unregister the headset receiver as a pair.
 * Every observation is bound to the view's lifecycle owner.
 */
package unnamed

class VideoCallPresenter(
    private val view: VideoCallView,
    private val navigator: VideoCallNavigator,
    private val timeoutPresenter: SessionTimeoutPresenter,
    private val addMessageToVideoCallLog: AddMessageToVideoCallLog,
    private val connectVideoProvider: VideoCallViewModel,
    private val endVideoCall: EndVideoCall,
    private val getVideoCallDuration: GetVideoCallDurationUseCase,
    private val getVideoCallInfo: GetVideoCallInfoUseCase,
    private val getVideoCallMutedState: GetVideoCallMutedStateUseCase,
    private val observeVideoCallState: ObserveVideoCallStateUseCase,
    private val startNewVideoCall: VideoCallUseCase,
    private val switchVideoCallCamera: VideoCallStarter,
    private val switchVideoCallMicrophone: SwitchVideoCallMicrophoneUseCase,
    private val updateVideoCallHeadsetPlug: UpdateVideoCallHeadsetPlugUseCase,
    private val updateVideoCallLifecycleState: VideoCallWrapper
) : VideoCallContract {

    override fun onResume() {
        updateVideoCallLifecycleState.setEnabled(true)
        view.registerHeadsetReceiver()
    }

    override fun onHeadsetPlugChanged() {
        updateVideoCallHeadsetPlug.invoke()
    }

    override fun onMicrophoneClicked() {
        switchVideoCallMicrophone.invoke().let {
            // The use case's result is shown inverted: true is passed to the view as microphone
            // state false, and false as true.
            if (it) {
                view.setMicrophoneState(false)
            } else {
                view.setMicrophoneState(true)
            }
        }
    }

    override fun onHangUpClicked() {
        endCall(CallStatus.PRESS_HANG_UP_BUTTON_DURING_CALLING)
    }

    override fun onBackPressConfirmed() {
        endCall(CallStatus.PRESS_BACK_BUTTON_DURING_CALLING_WITH_CONFIRMATION)
    }

    override fun onViewDestroyed() {
    }

    override fun onSwitchCameraClicked() {
        switchVideoCallCamera.start()
    }

    override fun start() {
        // Subscribes before any call is started or connected below.
        observeCallState()

        view.setMicrophoneState(!getVideoCallMutedState.invoke())

        // A conversation id takes priority: the call is started with it and the stored call info
        // is not read.
        view.getConversationId()?.let {

            startCallToDoctor(it)
            return
        }

        // Without call info nothing is connected and the title stays unset.
        getVideoCallInfo.invoke()?.let {
            view.setTitleText(it.videoCallData?.doctorName.orEmpty())
            connectVideoProvider()
        }
    }

    override fun onPause() {
        updateVideoCallLifecycleState.setEnabled(false)
        view.unregisterHeadsetReceiver()
    }

    private fun connectVideoProvider() {
        connectVideoProvider.attachVideoViews(view.getLocalVideoView(), view.getRemoteVideoView())
            .observe(view.lifecycleOwner()) {
                Logger.debug("Connect view to video provider - ${it.status} ")
            }
    }

    private fun endCall(callStatus: CallStatus) {
        endVideoCall(callStatus, null).observe(view.lifecycleOwner()) {
            // Only the final outcomes are logged; other statuses such as loading pass silently.
            if (arrayOf(Resource.ResourceStatus.SUCCESS, Resource.ResourceStatus.ERROR).contains(it.status)) {
                Logger.info("End video call with result ${it.status}")
            }
        }
    }

    private fun observeCallState() {
        observeVideoCallState.invoke().observe(view.lifecycleOwner()) { state ->
            when (state) {
                is EndedCallState -> {
                    state.callStatus.let {
                        // An answered call or one hung up remotely shows the ended snackbar before
                        // closing; a failure shows the error dialog and keeps the screen open; any
                        // other status closes without a snackbar.
                        when (it) {
                            CallStatus.CALL_ANSWERED -> finishCall(false, true)
                            CallStatus.CALL_ENDED_BY_REMOTE -> finishCall(true, false)
                            CallStatus.CALL_FAILED -> showTimeout()
                            else -> finishCall(false, false)
                        }
                    }
                }
                is VideoConnectingState -> {
                    // A connecting state without progress leaves the indicator unchanged;
                    // otherwise the progress is converted with toInt and used as the alpha.
                    state.videoStatus.progress?.let {
                        updateMuted(state.videoStatus, it.toInt())
                    }
                }
                is ConnectedCallState -> showRetry()
                else -> Unit
            }
        }
    }

    private fun finishCall(endedByRemote: Boolean, answered: Boolean) {
        when {
            endedByRemote -> view.showEndedSnackbar()
            answered -> view.showEndedSnackbar()
        }
        // Closes with the duration read at this moment, whether or not a snackbar was shown.
        navigator.closeVideoCall(getVideoCallDuration.invoke())
    }

    private fun showTimeout() {
        view.showErrorDialog(null)
    }

    private fun showRetry() {
        // Passes false with alpha 100, the same call updateMuted makes for a final status whose
        // progress is 100.
        view.showCallState(false, 100)
    }

    private fun startCallToDoctor(doctorId: Long) {
        // The doctor id is passed as its decimal string, so 42L becomes "42"; only success
        // connects the video views.
        startNewVideoCall.observeVideoCallState(doctorId.toString()).observe(view.lifecycleOwner()) {
            Logger.verbose("Start new video call status ${it.status}")
            when (it.status) {
                Resource.ResourceStatus.LOADING -> Logger.debug("Loading state will be called by base")
                Resource.ResourceStatus.SUCCESS -> connectVideoProvider()
                Resource.ResourceStatus.ERROR -> view.showErrorDialog(null)
                Resource.ResourceStatus.SESSION_TIMEOUT -> timeoutPresenter.handleTimeout()
                else -> Unit
            }
        }
    }

    private fun updateMuted(callStatus: CallStatus, alpha: Int) {
        view.showCallState(!callStatus.isFinal, alpha)
    }
}
