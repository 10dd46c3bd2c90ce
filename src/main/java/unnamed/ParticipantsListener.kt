package unnamed

import com.azure.android.communication.calling.RemoteParticipant

/** Hears the remote participants of a call change. */
interface ParticipantsListener {
    fun onParticipantsChanged(list: List<RemoteParticipant>)
}
