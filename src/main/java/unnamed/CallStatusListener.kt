package unnamed

/**
 * Hears a video call controller's status changes; onCallEnded follows onStatusChanged for the
 * statuses that end a call.
 */
interface CallStatusListener {
    fun onConnected()

    fun onStatusChanged(videoStatus: CallStatus)

    fun onCallEnded(videoStatus: CallStatus)
}
