package nl.melleRa

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.main.MainNavigationActivity
import nl.melleRa.views.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.ErrorType
import unnamed.Resource.ResourceStatus
import unnamed.UserInfo
import unnamed.findNavHostController

/** The profile tab and its screens, from the main screen, for a user logged in at the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: StubServer

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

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

    /** A user of hospital 1, logged in through the app's own repository, so the session is bound. */
    private fun logIn(pin: String = PIN): UserInfo = runBlocking {
        server.addUser("Anna", "Jansen", EMAIL, "0612345678", "05-03-1980", 1, PIN, null)
        val user = component.userInfoRepository().login(null, EMAIL, pin).data!!
        component.userSessionDataRepository().saveUserInfo(user)
        user
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's calls run in the background and answer on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun openProfile(): MainNavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        activity.findViewById<android.view.View>(R.id.destination3).performClick()
        idle()
        return activity
    }

    @Test
    fun profileShowsTheUserAndLogsOut() {
        logIn()
        runBlocking { component.userInfoRepository().uploadProfilePicture("iVBORw0KGgo=", unnamed.MimeType.IMAGE_PNG) }
        val activity = openProfile()

        assertEquals("Anna Jansen", activity.findViewById<TextView>(R.id.nameText).text.toString())
        // the picture comes from the server (getProfilePicture)
        waitFor { component.userSessionDataRepository().getUserInfo()!!.profileImage == "iVBORw0KGgo=" }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, list.adapter!!.itemCount)

        assertEquals("Settings", activity.findViewById<TextView>(R.id.titleText).text.toString())

        // log out: back to the start, the user's data gone and the session no longer the user's
        val logout = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it as? android.view.ViewGroup)?.getChildAt(0).let { v -> v is TextView && v.text == "Log out" } }
        logout.performClick()
        assertEquals(StartupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(component.userSessionDataRepository().getUserInfo())
        val after = runBlocking { component.userInfoRepository().updateName("Anna", "Jansen") }
        assertEquals(ResourceStatus.ERROR, after.status)
        assertEquals(ErrorType.LOGIN_TIMEOUT.code, after.code)
    }

    companion object {
        const val EMAIL = "anna@example.nl"
        const val PIN = "13579"
    }
}
