/*
 * Answers the telecom framework's request for an incoming call by building a VideoConnection for
 * the call id found in the request extras, setting it to ringing, and storing it in
 * CallRegistry.connections under that id so other code can look it up. parseExtras chooses which
 * bundle the id is read from. A null request is passed to the base class.
 */
package nl.melleRa.features.video.webrtc

import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import unnamed.CallRegistry
import unnamed.VideoConnection

class ClassicCallConnectionService : ConnectionService() {

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {

        // Only a non-null request has the extras needed to build a connection; otherwise the
        // framework's default result is returned.
        if (request != null) {
            val extras = parseExtras(request)
            val videoCallId = extras.callId

            val connection =
                VideoConnection(applicationContext, videoCallId).apply {
                    // Connection Properties
                    setVideoState(request.videoState)
                    // Copies the whole outer request bundle, even when parseExtras read the id
                    // from the nested incoming-call bundle.
                    this.extras = request.extras

                    // Notify the OS
                    setRinging()
                }

            // A second call with the same id replaces the earlier registry entry.
            CallRegistry.connections[videoCallId] = connection

            return connection
        }

        return super.onCreateIncomingConnection(connectionManagerPhoneAccount, request)
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        super.onCreateIncomingConnectionFailed(connectionManagerPhoneAccount, request)
    }

    /**
     * Reads the call id and video flag from the incoming call extras,
     * falling back to the request's own extras when those are absent.
     */
    private fun parseExtras(request: ConnectionRequest): ServiceExtras {
        val incomingCallExtras =
            request.extras.getBundle(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS)
        // If the caller nested its values under EXTRA_INCOMING_CALL_EXTRAS, that inner bundle is
        // read; if not, the outer bundle is.
        val extras = incomingCallExtras ?: request.extras

        // A missing id becomes an empty string and a missing flag becomes false, so neither value
        // is null.
        val callId = extras.getString(EXTRA_CALL_ID) ?: ""
        val isVideoCall = extras.getBoolean(EXTRA_IS_VIDEO_CALL, false)
        return ServiceExtras(callId, isVideoCall)
    }

    private data class ServiceExtras(val callId: String, val isVideoCall: Boolean)

    companion object {
        const val EXTRA_CALL_ID = "nl.melleRa.webrtc.CALL_ID"
        const val EXTRA_IS_VIDEO_CALL = "nl.melleRa.webrtc.VIDEO_CALL"
    }
}
