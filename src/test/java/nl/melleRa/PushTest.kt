/*
 * Feeds push messages into the app the two ways they arrive, Firebase's messaging service and a
 * broadcast with the pushy.me action, and checks the notifications, started services and
 * activities that result. The top-level helpers build the Firebase service as the platform would
 * find it, by resolving the MESSAGING_EVENT intent against the manifest, and hand it a data
 * message. Each test runs with its own StubServer, whose address and key reach the app through
 * system properties. Notifications are read from Robolectric's shadow NotificationManager.
 */
package nl.melleRa

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.conversations.data.models.StartNewConversationRequestBody
import nl.melleRa.features.conversations.services.UpdateConversationService
import nl.melleRa.features.video.data.models.UpdateVideoCallResponseBody
import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity
import nl.melleRa.pushNotifications.fcm.FirebasePushMessageService
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.main.MainNavigationActivity
import nl.melleRa.views.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.VideoCallEvent

/** The service the manifest names for Firebase's messages, as Firebase finds and starts it. */
fun firebaseService(): FirebasePushMessageService {
    val app = RuntimeEnvironment.getApplication()
    // The intent is limited to this package so only the app's own service is resolved; the !!
    // fails if the manifest names none.
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    val service = Class.forName(app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
    // create() runs the service's onCreate, so it is in a created state before a message is handed
    // to it.
    return Robolectric.buildService(service as Class<FirebasePushMessageService>, intent).create().get()
}

/** A Firebase data message with these keys, handed to the app's service. */
fun firebasePush(vararg data: Pair<String, String>) =
    firebaseService().onMessageReceived(RemoteMessage.Builder("melleRa@fcm.googleapis.com").setData(mapOf(*data)).build())

/** A push's way in: Firebase's service and Pushy's receiver, with the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = (app as BaseApplication).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    // Every notification the app has posted and not cancelled.
    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewMessagePushNotifiesAndRefreshesTheConversations() {
        val userId = server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "12345", null)
        // The user is logged in through the repository and saved to the session, which decides
        // where a push leads.
        val user = runBlocking { component.userInfoRepository().login(null, "anna@example.nl", "12345").data }
        component.userSessionDataRepository().saveUserInfo(user)
        runBlocking {
            // Starting a conversation through the API gives the user exactly one conversation,
            // which single() then requires and the practitioner's message goes into.
            component.apiRepository().sendRequest(StartNewConversationRequestBody("Kunt u mij bellen?"),
                UpdateVideoCallResponseBody::class.java) { component.bdApi().startNewConversation(it) }
        }
        server.practitionerMessage(server.conversations(userId).single(), "Uw uitslag is binnen")

        firebasePush("body" to "Uw arts heeft gereageerd")
        // A logged-in push shows its body as the notification text and opens
        // MainNavigationActivity.
        assertEquals("Uw arts heeft gereageerd", notifications().single().extras.getString("android.text"))
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(notifications().single().contentIntent).savedIntent.component?.className)
        // The push also starts UpdateConversationService; Robolectric only records started
        // services, so the test creates and runs it by hand.
        val refresh = shadowOf(app).nextStartedService
        assertEquals(UpdateConversationService::class.java.name, refresh.component?.className)
        Robolectric.buildService(UpdateConversationService::class.java, refresh).create().startCommand(0, 1)
        // Repeats until the refreshed conversations report one unread message.
        awaitMainLooper { component.conversationDataSource().getUnreadCount() == 1 }
        // the badge counts the unread messages of the refreshed list
        firebasePush("body" to "Nog een bericht")
        // The second push replaces the single notification and sets its number to the unread count
        // of 1.
        assertEquals(1, notifications().single().number)

        // logged out: the push opens the start, and the session's conversations are dropped instead
        component.userSessionDataRepository().saveUserInfo(null)
        // The record of started services is emptied, so a refresh that doesn't happen shows up as
        // null below.
        shadowOf(app).clearStartedServices()
        firebasePush("body" to "Een derde bericht")
        // Logged out, the notification opens StartupActivity, carries number 0, the conversation
        // list is emptied and no refresh service starts.
        assertEquals(StartupActivity::class.java.name, shadowOf(notifications().single().contentIntent).savedIntent.component?.className)
        assertEquals(0, notifications().single().number)
        assertTrue((component.conversationDataSource().getConversationsValue() as List<*>).isEmpty())
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    private fun pushy(vararg extras: Pair<String, String>) {
        // A broadcast to this package with the pushy.me action reaches the app's receiver; idle
        // delivers it, since it goes through the paused main looper.
        val intent = Intent("pushy.me").setPackage(app.packageName)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushyPushesRingReopenTheActivationOrNotify() {
        // no call service runs: the call rings from the app's own full-screen notification
        pushy("action" to VideoCallEvent.START.key, "videoCallId" to "call-7")
        // A START event posts a notification whose full-screen intent opens VideoRingingActivity
        // with the call id.
        val ringing = shadowOf(notifications().single().fullScreenIntent).savedIntent
        assertEquals(VideoRingingActivity::class.java.name, ringing.component?.className)
        assertEquals("call-7", ringing.getStringExtra("intent_video_call_id"))

        // With drawing over other apps allowed, an activation status event starts
        // AppActivationActivity directly, with the reload extra.
        ShadowSettings.setCanDrawOverlays(true)
        pushy("action" to VideoCallEvent.APP_ACTIVATION_UPDATE_STATUS.key)
        val activation = shadowOf(app).nextStartedActivity
        assertEquals(AppActivationActivity::class.java.name, activation.component?.className)
        assertEquals("reload", activation.getStringExtra("intent_start_provider"))

        // anything else Pushy brings is a new message, shown with the generic text
        pushy()
        // A broadcast without extras falls through to the generic message text; any() is used
        // because the call notification is still there.
        assertTrue(notifications().any { it.extras.getString("android.text") == app.getString(R.string.generic_push_message) })
    }
}
