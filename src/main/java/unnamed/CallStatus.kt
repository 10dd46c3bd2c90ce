package unnamed

/**
 * Where a video call stands. The code goes to the server (updateVideoCallStatus); progress is the
 * connecting indicator's alpha while dialing; a final status ends the call.
 */
enum class CallStatus(val code: Int, val progress: Float? = null, val isFinal: Boolean = false) {
    UNKNOWN(0),
    START_DIALING(1, 25f),
    DIALING(2, 50f),
    RINGING(3, 75f),
    IN_CALL(4, 100f),
    CALL_ANSWERED(5, isFinal = true),
    CALL_ENDED(6, isFinal = true),
    CALL_ENDED_BY_LOCAL(7, isFinal = true),
    CALL_ENDED_BY_REMOTE(8, isFinal = true),
    CALL_FAILED(9, isFinal = true),
    USER_ANSWERED_SO_INIT_STARTED(10),
    CONFIGURE_METHOD_FINISHED(11),
    REGISTRATIONSERVICE_REGISTER_TO_SERVER_FAILS(12, isFinal = true),
    REACHED_TIMEOUT_DURING_RINGING(13, isFinal = true),
    PRESS_HANG_UP_BUTTON_DURING_CALLING(14, isFinal = true),
    PRESS_BACK_BUTTON_DURING_CALLING_WITH_CONFIRMATION(15, isFinal = true),
    GET_VIDEO_INFO_ERROR(16, isFinal = true),
    CALL_REGISTRATION_STATE_DISCONNECTED(17, isFinal = true),
}
