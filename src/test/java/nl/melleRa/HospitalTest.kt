package nl.melleRa

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication

/** The hospital section of the main screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HospitalTest {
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

    @Test
    fun showsTheUsersHospitalWithMapAndSwitchMenu() {
        component.healthCareDataRepository().resetHealthCare(1)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.destination2).performClick()
        val title = await { activity.findViewById<TextView>(R.id.titleView)?.text?.takeIf { it.isNotEmpty() } }

        assertEquals("Ziekenhuis Amstelland", title.toString())
        assertEquals("1186 AM Amstelveen", activity.findViewById<TextView>(R.id.zipCityView).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mapLayout).visibility)
        assertEquals("Ziekenhuis Amstelland", component.healthCareDataRepository().getHealthCareName())
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertEquals("Switch hospital", menu.findItem(R.id.action_confirm).title.toString())
    }
}

/** Runs the main looper until the background call's result has arrived. */
fun <T> await(value: () -> T?): T {
    repeat(200) {
        ShadowLooper.idleMainLooper()
        value()?.let { return it }
        Thread.sleep(25)
    }
    throw AssertionError("nothing arrived")
}
