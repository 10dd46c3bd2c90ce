/*
 * Runs the ringing screen. onStart subscribes once to the call state and shows the doctor's name.
 * It then acts on how the screen was started: it shows the incoming UI, answers at once or
 * declines at once. Answering first passes the view's permission check and then calls the answer
 * use case. The move to the call screen does not happen there; it happens when the observed state
 * reaches VideoConnectingState. An EndedCallState closes the screen, whether the decline came from
 * here or from elsewhere.
 */
package unnamed

/**
 * Rings an incoming call until it is answered, with the microphone and camera allowed, or
 * declined, or ends elsewhere.
 */
class VideoRingingPresenter(
    private val view: VideoRingingView,
    private val navigator: VideoCallNavigator,
    private val observeVideoCallState: ObserveVideoCallStateUseCase,
    private val getVideoCallInfo: GetVideoCallInfoUseCase,
    private val answerVideoCall: AnswerVideoCallUseCase,
    private val endVideoCall: EndVideoCall,
    private val addMessageToVideoCallLog: AddMessageToVideoCallLog,
) {
    /**
     * Stops a second onStart from adding a second observer; without it each state would be handled
     * twice.
     */
    private var observing = false
    /**
     * Set at the first connecting state, so a later connecting state cannot open the call screen
     * again.
     */
    private var callOpened = false

    fun onStart() {
        observeCallState()
        // Shows the name from the call info at hand; it is set again whenever a RingingCallState
        // arrives.
        getVideoCallInfo()?.videoCallData?.doctorName?.let { view.setDoctorName(it) }
        // ACCEPT_CALL and DECLINE_CALL act without waiting for the user, just as the answer and
        // decline buttons do.
        when (view.getStartType()) {
            RingingStartType.RINGING -> {
                view.showIncomingUi()
                // Without permissions there is no preview; the answer flow asks for them.
                if (view.hasPermissions()) view.showPreview()
            }
            RingingStartType.ACCEPT_CALL -> onAnswerClicked()
            RingingStartType.DECLINE_CALL -> cancelRinging()
        }
    }

    fun onStopRinging() {
        view.stopCameraPreview()
    }

    /**
     * Only logs; the answering itself is done by onAnswerClicked.
     */
    fun onAnswerPressed() {
        log("Answer pressed")
    }

    /** Answers once both permissions are given, else asks for the next one. */
    fun onAnswerClicked() {
        if (view.hasPermissions()) {
            answer()
        } else {
            view.showAnswerLayout()
        }
    }

    /**
     * Checks all permissions again, so a grant of only the first one leads to a request for the
     * next.
     */
    fun onPermissionGranted() {
        onAnswerClicked()
    }

    fun onPermissionDenied(permanently: Boolean) {
        // A denial that may be asked again leaves the screen ringing with nothing new shown.
        if (permanently) view.showRingingDialog()
    }

    fun cancelRinging() {
        log("Call declined")
        // Closes with a zero duration only on success; an error leaves the screen open.
        endVideoCall(CallStatus.CALL_ENDED_BY_LOCAL, null).observe(view.lifecycleOwner()) {
            if (it.status == Resource.ResourceStatus.SUCCESS) navigator.closeVideoCall(0)
        }
    }

    fun log(message: String) {
        // Falls back to an empty id when the call info is missing.
        addMessageToVideoCallLog.addVideoCallLogging(
            getVideoCallInfo()?.videoCallId ?: "",
            "VideoRingingActivity",
            message
        )
    }

    private fun answer() {
        log("Call answered")
        view.stopCameraPreview()
        // Only failure is handled here; success goes on through the state observer, which opens
        // the call screen.
        answerVideoCall().observe(view.lifecycleOwner()) {
            if (it.status == Resource.ResourceStatus.ERROR) log("Answer failed: ${it.message}")
        }
    }

    private fun observeCallState() {
        if (observing) return
        observing = true
        observeVideoCallState().observe(view.lifecycleOwner()) { state ->
            when (state) {
                is RingingCallState -> getVideoCallInfo()?.videoCallData?.doctorName?.let { view.setDoctorName(it) }
                // Dialing: the call screen takes over.
                is VideoConnectingState -> if (!callOpened) {
                    callOpened = true
                    navigator.openVideoCall()
                }
                is EndedCallState -> {
                    // A local end, such as a decline, closes without the snackbar; any other
                    // status shows it first.
                    if (state.callStatus != CallStatus.CALL_ENDED_BY_LOCAL) view.showEndedSnackbar()
                    navigator.closeVideoCall(0)
                }
                else -> Unit
            }
        }
    }
}
