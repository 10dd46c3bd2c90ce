/*
 * Takes an incoming video call from its push to its end against the stub server, through the app's
 * component. A call is set up over the API as a logged-in user with one conversation. A start push
 * then queues the call service. The test builds that service, then the ringing screen and the call
 * screen, waiting on the main looper because the network and the call engine run on threads of
 * their own. The controller of the built service is kept in a field so that teardown destroys it
 * before the server stops. The tests cover answering, muting, hanging up, declining, the provider
 * choice, push tokens and the Telecom route.
 */
package nl.melleRa

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.telecom.Connection
import android.telecom.TelecomManager
import android.view.View
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.authentication.data.user.models.AuthenticateLoginByIdRequestBody
import nl.melleRa.features.authentication.data.user.models.CodePinCode
import nl.melleRa.features.conversations.data.models.StartNewConversationRequestBody
import nl.melleRa.features.video.data.models.UpdateVideoCallResponseBody
import nl.melleRa.features.video.presentation.call.VideoCallActivity
import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity
import nl.melleRa.features.video.services.VideoCallService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.CallStatus
import unnamed.ConnectedCallState
import unnamed.RingingCallState
import unnamed.VideoCallEvent
import unnamed.VideoConnection

/** An incoming video call, from its push to its end, through the app's component and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    /**
     * The server is created fresh before each test; lateinit because it is set in startServer.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the component of the current test's application.
     */
    private val component get() = (app as BaseApplication).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
    }

    /**
     * Set by ringing(); null when no call service has been built or one has been torn down.
     */
    private var service: ServiceController<VideoCallService>? = null

    @After
    fun stopServer() {
        // The service is destroyed before the server stops, so its last requests still find the
        // server.
        service?.destroy()
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    /** Runs the main looper until what gives a value: the network and the call engine have threads of their own. */
    private fun <T> await(what: () -> T?): T {
        // 500 tries with a 10 ms sleep each give about five seconds, plus the time the looper
        // needs to idle.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // This return leaves await itself as soon as the lambda gives a non-null value.
            what()?.let { return it }
            Thread.sleep(10)
        }
        fail("timed out")
        // fail() is a Java void method that Kotlin does not see as never returning, so this throw
        // ends the function without a value of T.
        throw AssertionError()
    }

    /** A logged-in patient with a conversation, in which the practitioner starts a call; its id. */
    private fun practitionerCalls(): String = runBlocking {
        // The user and the PIN given to the login below come from this one call.
        val userId = server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "12345", null)
        val api = component.apiRepository()
        val bdApi = component.bdApi()
        // Logs in by id with the PIN, so the conversation that follows belongs to this user.
        api.sendRequest(AuthenticateLoginByIdRequestBody(userId, api.getDevice(), CodePinCode("12345")),
            UpdateVideoCallResponseBody::class.java) { bdApi.loginById(it) }
        api.sendRequest(StartNewConversationRequestBody("Kunt u mij bellen?"), UpdateVideoCallResponseBody::class.java) {
            bdApi.startNewConversation(it)
        }
        // single() fails unless the user has exactly one conversation. The server starts the call
        // in it and returns the call id.
        server.practitionerCall(server.conversations(userId).single())
    }

    /** The call's push, through Firebase's service, reaches VideoCallService, which rings: the intent of the ringing screen it opens. */
    private fun ringing(callId: String): Intent {
        // Drawing over other apps is allowed before the push, which is the setting this ringing
        // path is tested under.
        ShadowSettings.setCanDrawOverlays(true)
        firebasePush("action" to VideoCallEvent.START.key, "videoCallId" to callId)
        // The push only records the service start, so its intent is taken here and the service is
        // built and started by hand.
        val service = shadowOf(app).nextStartedService
        assertEquals(VideoCallService::class.java.name, service.component?.className)
        this.service = Robolectric.buildService(VideoCallService::class.java, service).create().startCommand(0, 1)
        // The ringing screen is started from the service asynchronously, hence the wait.
        return await { shadowOf(app).nextStartedActivity }
    }

    /** Answered with the microphone and camera allowed: the call screen once the call is connected. */
    private fun inCall(callId: String): VideoCallActivity {
        // Both permissions are granted up front, so answering goes straight to the call.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val ringing = Robolectric.buildActivity(VideoRingingActivity::class.java, ringing(callId)).setup().get()
        ringing.findViewById<View>(R.id.answerPhoneClickable).performClick()
        val callScreen = await { shadowOf(app).nextStartedActivity }
        assertEquals(VideoCallActivity::class.java.name, callScreen.component?.className)
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, callScreen).setup().get()
        // as? gives null until the state is connected, so the wait keeps looping until then.
        await { component.videoCallContext().currentState() as? ConnectedCallState }
        return call
    }

    @Test
    fun aCallPushRingsTheRingingScreen() {
        val ringingScreen = ringing(practitionerCalls())
        assertEquals(VideoRingingActivity::class.java.name, ringingScreen.component?.className)
        assertTrue(component.videoCallContext().currentState() is RingingCallState)
        assertEquals("Dr. A. de Vries", component.videoCallContext().getVideoCallInfo()?.videoCallData?.doctorName)
    }

    @Test
    fun answeringJoinsTheCallOverAcs() {
        val call = inCall(practitionerCalls())
        // The practitioner's name from the call data appears as the title of the call screen.
        assertTrue(call.supportActionBar!!.isShowing)
        assertEquals("Dr. A. de Vries", call.supportActionBar!!.title)
        // the practitioner's video, beside the local camera's
        await { call.getRemoteVideoView().childCount.takeIf { it == 1 } }
        assertEquals(1, call.getLocalVideoView().childCount)
    }

    @Test
    fun theMicrophoneButtonMutesAndUnmutes() {
        val call = inCall(practitionerCalls())
        val microphone = call.findViewById<View>(R.id.microphoneControl)
        microphone.performClick()
        // The description changes on the click, but the provider mutes asynchronously, so its
        // state is awaited.
        assertEquals(call.getString(R.string.mic_off), microphone.contentDescription)
        await { component.videoCallProvider().isMuted().takeIf { it } }
        microphone.performClick()
        assertEquals(call.getString(R.string.mic_on), microphone.contentDescription)
        // takeIf { !it } yields false, which is not null, once the provider is unmuted, so the
        // wait ends on that value.
        await { component.videoCallProvider().isMuted().takeIf { !it } }
    }

    @Test
    fun endingTheCallSendsItsStatusAndLog() {
        val callId = practitionerCalls()
        val call = inCall(callId)
        // VideoCallService's heartbeat while connected
        await { server.videoCallStatuses(callId).takeIf { it == listOf(CallStatus.IN_CALL.code) } }
        call.findViewById<View>(R.id.endCall).performClick()
        // Hanging up must add its own status. The list is searched rather than compared because it
        // already holds the in-call status.
        await { server.videoCallStatuses(callId).takeIf { CallStatus.PRESS_HANG_UP_BUTTON_DURING_CALLING.code in it } }
        assertTrue(call.isFinishing)
        // The call log follows the status, so it is awaited separately.
        await { server.videoCallLogs(callId).takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aNewPushTokenGoesToTheServer() {
        // The device id is read first so the server can be asked for the token stored under it.
        val deviceId = component.apiRepository().getDevice().deviceId
        firebaseService().onNewToken("fcm-token-1")
        // The token is stored on the device at once, while reaching the server takes a network
        // round trip and is awaited.
        assertEquals("fcm-token-1", component.apiRepository().getDevice().gcmToken)
        await { server.pushToken(deviceId) }.let { assertEquals("fcm-token-1", it) }
    }

    @Test
    fun decliningARingingCallTellsTheServer() {
        val callId = practitionerCalls()
        // The controller is kept so that the screen can be destroyed later and its wake lock
        // checked.
        val screen = Robolectric.buildActivity(VideoRingingActivity::class.java, ringing(callId)).setup()
        val ringing = screen.get()
        // The wake lock the ringing screen took while being set up.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        ringing.onBackPressedDispatcher.onBackPressed()
        // A back press on the ringing screen declines the call, so the only status is the locally
        // ended code.
        await { server.videoCallStatuses(callId).takeIf { it == listOf(CallStatus.CALL_ENDED_BY_LOCAL.code) } }
        assertTrue(ringing.isFinishing)
        // gone, the ringing screen lets the device sleep again
        screen.destroy()
        assertFalse(wakeLock.isHeld)
    }

    @Test
    fun theServersProviderPicksTheController() {
        // the mock paints the video views
        server.settings().videoCallProvider = 999
        val firstCallId = practitionerCalls()
        val call = inCall(firstCallId)
        // A painted background on the remote view shows the first controller was used.
        assertTrue(call.getRemoteVideoView().background != null)
        call.findViewById<View>(R.id.endCall).performClick()
        // the ended call reports under the call the app holds last: the next one waits for it
        await { server.videoCallStatuses(firstCallId).takeIf { CallStatus.PRESS_HANG_UP_BUTTON_DURING_CALLING.code in it } }
        // The first call's service is destroyed and the field cleared, so the second ringing()
        // starts its own service and teardown does not destroy this one again.
        service?.destroy()
        service = null

        // no controller joins Teams meetings: answering fails, and the service says so
        server.settings().videoCallProvider = 3
        val callId = practitionerCalls()
        val ringing = Robolectric.buildActivity(VideoRingingActivity::class.java, ringing(callId)).setup().get()
        ringing.findViewById<View>(R.id.answerPhoneClickable).performClick()
        // With that provider, answering must report only the failure code.
        await { server.videoCallStatuses(callId).takeIf { it == listOf(CallStatus.CALL_FAILED.code) } }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The failure is also shown to the user as a notification carrying the app's failure text.
        assertTrue(notifications.any { it.extras.getString(Notification.EXTRA_TEXT) == app.getString(R.string.video_call_failed) })
    }

    @Test
    fun withTelecomTheCallRingsAsTheAppsOwnCall() {
        val callId = practitionerCalls()
        // With own-call management granted, the push goes to Telecom instead of opening the
        // ringing screen directly.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_OWN_CALLS)
        firebasePush("action" to VideoCallEvent.START.key, "videoCallId" to callId)
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        // allowIncomingCall accepts the one pending incoming call and returns the connection the
        // app created for it, here a VideoConnection.
        val connection = telecom.allowIncomingCall(telecom.onlyIncomingCall) as VideoConnection
        assertEquals(Connection.STATE_RINGING, connection.state)
        // the system asks the app for its ringing screen
        connection.onShowIncomingCallUi()
        val ringingScreen = shadowOf(app).nextStartedActivity
        assertEquals(VideoRingingActivity::class.java.name, ringingScreen.component?.className)
        // The ringing screen receives the call id from the push through this extra.
        assertEquals(callId, ringingScreen.getStringExtra("intent_video_call_id"))
        // declined through the system (a headset, a watch), the call leaves Telecom
        connection.onReject()
        // Rejecting through the connection leaves it disconnected.
        assertEquals(Connection.STATE_DISCONNECTED, connection.state)
    }
}
