/*
 * Gives a test a patient who is logged in against a freshly started StubServer, so that a
 * conversation screen can be opened with real data. The constructor does this in order: it starts
 * the server, points the app at it through two system properties, fetches the application's
 * component, adds the user and logs in by id and PIN. close() stops the server and clears the
 * properties. openOnlyConversation builds the main screen and drives it to the single
 * conversation's details, using awaitMainLooper so that background loads can reach the main
 * thread.
 */
package nl.melleRa

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.authentication.data.user.models.AuthenticateLoginByIdRequestBody
import nl.melleRa.features.authentication.data.user.models.CodePinCode
import nl.melleRa.features.conversations.data.models.ArchiveConversationResponseBody
import nl.melleRa.views.main.MainNavigationActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.findNavHostController

/** A patient logged in at the server stand-in (hospital 1), through the app's own component. */
class ConversationsSession {
    val server: StubServer = StubServer.start(0)
    val userId: Int
    val component: AppComponent

    init {
        // The properties are set before anything below talks to the server. close() clears them
        // again.
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
        component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        userId = server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "13579", null)
        val api = component.apiRepository()
        // The PIN login's own call binds the session to the user.
        val login = runBlocking {
            // The PIN given here must match the one passed to addUser above, or check() below
            // fails with the server's error message.
            api.sendRequest(AuthenticateLoginByIdRequestBody(userId, api.getDevice(), CodePinCode("13579")),
                ArchiveConversationResponseBody::class.java) { component.bdApi().loginById(it) }
        }
        check(login.hasResponseBody()) { "login failed: ${login.errorMessage}" }
    }

    fun await(condition: () -> Boolean) = awaitMainLooper(condition)

    /** The main screen, with the patient's one conversation opened from its list. */
    fun openOnlyConversation(): MainNavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A single child means the list has loaded the patient's one conversation. Clicking it
        // navigates to the details destination, which the next await waits for.
        await { list.childCount == 1 }
        list.getChildAt(0).performClick()
        await { activity.findNavHostController()?.currentDestination?.id == R.id.conversationDetails }
        return activity
    }

    /**
     * Call this in a finally block after each use, as LinkPreviewTest does. Otherwise the
     * properties keep pointing later tests at a stopped server.
     */
    fun close() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }
}

/** Runs the main looper until the condition holds; the loaders work on background threads. */
fun awaitMainLooper(condition: () -> Boolean) {
    // The deadline is ten seconds. Each round checks the condition, then idles the main looper and
    // sleeps 10 ms so that results posted from background threads get run. On timeout, check()
    // throws IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
