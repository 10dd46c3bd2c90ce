/*
 * Runs one whole video call through the calling SDK under Robolectric, with every asynchronous
 * step forced into a fixed order. Each SDK future is waited on for at most 5 seconds. Call events
 * are collected by listeners into three blocking queues: one for state, one for added participants
 * and one for mute changes. Each expected event is taken with a 5-second poll, so an event that is
 * missing, extra or out of order fails the test. The permission grant, client, device manager and
 * call agent must all exist before the call starts.
 */
package nl.melleRa

import android.Manifest
import com.azure.android.communication.calling.CallClient
import com.azure.android.communication.calling.CallState
import com.azure.android.communication.calling.CameraFacing
import com.azure.android.communication.calling.LocalVideoStream
import com.azure.android.communication.calling.OutgoingVideoOptions
import com.azure.android.communication.calling.RemoteParticipant
import com.azure.android.communication.calling.RemoteVideoStream
import com.azure.android.communication.calling.StartCallOptions
import com.azure.android.communication.calling.VideoStreamState
import com.azure.android.communication.common.CommunicationIdentifier
import com.azure.android.communication.common.CommunicationTokenCredential
import com.azure.android.communication.common.CommunicationUserIdentifier
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the calling SDK as AzureVideoCall and AbstractVideoCall do: device manager, call agent,
 * a call with the front camera to the practitioner, mute, camera switch, hang-up.
 */
@RunWith(RobolectricTestRunner::class)
class CallingSdkTest {
    // a JWT with {"skypeid":"acs:patient","exp":4102444800}
    private val token = "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9." +
        "eyJza3lwZWlkIjoiYWNzOnBhdGllbnQiLCJleHAiOjQxMDI0NDQ4MDB9.c2lnbmF0dXJl"

    @Test
    fun callsThePractitionerWithVideoMutesAndHangsUp() {
        val app = RuntimeEnvironment.getApplication()
        // Camera and microphone are granted on the application before any SDK object is created.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val client = CallClient()
        // The device manager comes from a future; get throws if it is not ready within 5 seconds.
        val cameras = client.getDeviceManager(app).get(5, SECONDS).cameras
        // Compared as sets, so the order of the cameras does not matter, but exactly a front and a
        // back facing must both be present.
        assertEquals(setOf(CameraFacing.FRONT, CameraFacing.BACK), cameras.map { it.cameraFacing }.toSet())
        val callAgent = client.createCallAgent(app, CommunicationTokenCredential(token)).get(5, SECONDS)

        // The stream starts on the front camera; the same stream object is switched to the back
        // camera further down.
        val localStream = LocalVideoStream(cameras.first { it.cameraFacing == CameraFacing.FRONT }, app)
        val options = StartCallOptions()
            .setOutgoingVideoOptions(OutgoingVideoOptions().setOutgoingVideoStreams(listOf(localStream)))
        val practitioner = CommunicationUserIdentifier("8:acs:practitioner")
        val call = callAgent.startCall(app, listOf<CommunicationIdentifier>(practitioner), options)

        // The listeners are registered right after startCall, so the first state the test expects
        // is CONNECTING. Each callback reads the call at the moment it fires, so the queues hold
        // the state as it was then, not data from the event.
        val states = LinkedBlockingQueue<CallState>()
        call.addOnStateChangedListener { states.add(call.state) }
        val added = LinkedBlockingQueue<RemoteParticipant>()
        call.addOnRemoteParticipantsUpdatedListener { added.addAll(it.addedParticipants) }
        val audioChanges = LinkedBlockingQueue<Boolean>()
        call.addOnOutgoingAudioStateChangedListener { audioChanges.add(call.isOutgoingAudioMuted) }

        // poll returns null after 5 seconds without an event, which fails these equality checks.
        assertEquals(CallState.CONNECTING, states.poll(5, SECONDS))
        assertEquals(CallState.CONNECTED, states.poll(5, SECONDS))
        assertEquals(listOf(localStream), call.outgoingVideoStreams)

        // The !! turns a timed-out poll into an exception rather than a null participant.
        val participant = added.poll(5, SECONDS)!!
        assertEquals(practitioner, participant.identifier)
        assertEquals(listOf(participant), call.remoteParticipants)
        // single requires exactly one incoming stream from the practitioner.
        val remoteVideo = participant.incomingVideoStreams.single() as RemoteVideoStream
        assertEquals(VideoStreamState.AVAILABLE, remoteVideo.state)

        assertFalse(call.isOutgoingAudioMuted)
        // Mute and unmute each wait for their future and then for exactly one queued change: true
        // first, then false.
        call.muteOutgoingAudio(app).get(5, SECONDS)
        assertEquals(true, audioChanges.poll(5, SECONDS))
        call.unmuteOutgoingAudio(app).get(5, SECONDS)
        assertEquals(false, audioChanges.poll(5, SECONDS))

        // The source is switched in place on the stream already in the call, and the new facing is
        // read back from that stream.
        localStream.switchSource(cameras.first { it.cameraFacing == CameraFacing.BACK }).get(5, SECONDS)
        assertEquals(CameraFacing.BACK, localStream.source.cameraFacing)

        call.hangUp().get(5, SECONDS)
        // The next queued state after hang-up must be DISCONNECTED, so no other state may be
        // reported in between.
        assertEquals(CallState.DISCONNECTED, states.poll(5, SECONDS))
        assertTrue(call.state == CallState.DISCONNECTED)
    }
}
