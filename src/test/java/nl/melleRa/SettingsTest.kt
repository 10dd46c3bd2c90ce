/*
 * Drives the settings screen reached from the profile tab and runs SendSettingsItemService, which
 * saves a switched setting on the StubServer. Before each test a user is registered on the server
 * and logged in through the repository, so the screen starts from that user's stored settings. The
 * screen only starts the service; the tests take the recorded intent, run the service themselves,
 * then poll until the session or EventHub shows the outcome. Rows are found by their exact title
 * text.
 */
package nl.melleRa

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.authentication.services.settings.SendSettingsItemService
import nl.melleRa.ui.widgets.StyledTextView
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.EmailConsentType.ALLOW_RECEIVING_EMAIL_NOTIFICATIONS
import unnamed.EventHub
import unnamed.SettingsStatusType
import unnamed.SnackbarEvent
import unnamed.TypeFaceProvider
import unnamed.findNavHostController

/** The settings screen, opened from the profile, and the service that saves a setting on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SettingsTest {
    private lateinit var server: StubServer

    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    /**
     * Null when the session's settings hold no entry for e-mail notifications; the !! fails if
     * nobody is logged in.
     */
    private val emailNotifications get() = component.userSessionDataRepository().getUserInfo()!!.settings[ALLOW_RECEIVING_EMAIL_NOTIFICATIONS]

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
        server.addUser("Anna", "Jansen", EMAIL, "0612345678", "05-03-1980", 1, PIN, null)
        // The login result is saved as the session user, so every test begins logged in.
        runBlocking { component.userSessionDataRepository().saveUserInfo(component.userInfoRepository().login(null, EMAIL, PIN).data) }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Up to 800 rounds of 25 ms, about 20 seconds, each running the due main-looper tasks
        // before the check.
        repeat(800) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects, in tree order, the parent of each titleText view, taking that parent as the whole
     * row.
     */
    private fun View.rows(): List<View> =
        (if (id == R.id.titleText) listOf(parent as View) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).rows() } } ?: emptyList())

    /**
     * Takes the first row whose title matches exactly, and throws NoSuchElementException if none
     * does.
     */
    private fun MainNavigationActivity.row(title: String) =
        window.decorView.rows().first { it.findViewById<TextView>(R.id.titleText).text == title }

    private fun openSettings(): MainNavigationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        activity.findViewById<View>(R.id.destination3).performClick()
        idle()
        // From the profile, the Settings row leads to settingsFragment with the profile tab still
        // marked.
        activity.row("Settings").performClick()
        idle()
        assertEquals(R.id.settingsFragment, activity.findNavHostController()!!.currentDestination?.id)
        assertEquals(R.id.destination3, Launcher.markedTab(activity))
        return activity
    }

    /** Runs the service as the system would with the intent the screen started it with. */
    private fun runService(intent: Intent) =
        Robolectric.buildService(SendSettingsItemService::class.java, intent).create().startCommand(0, 1).get()

    @Test
    fun switchesEmailNotificationsAndTheDyslexiaFontAndAsksForTheCamera() {
        val activity = openSettings()
        // Waits for at least five rows, so the settings list has been filled before rows are read.
        waitFor { activity.window.decorView.rows().size >= 5 }
        // Robolectric grants no dangerous permission by default, so the camera row starts as Not
        // allowed.
        assertEquals("Not allowed", activity.row("Camera").findViewById<TextView>(R.id.statusText).text.toString())

        // e-mail notifications: switched at once, saved on the server by the service
        val email = activity.row("E-mail notifications")
        assertFalse(email.findViewById<SwitchCompat>(R.id.settingSwitch).isChecked)
        // A click on the row flips the switch at once and starts the service with the item's name
        // as intent_item.
        email.performClick()
        idle()
        assertTrue(activity.row("E-mail notifications").findViewById<SwitchCompat>(R.id.settingSwitch).isChecked)
        val started = shadowOf(activity).nextStartedService
        assertEquals(SettingsStatusType.EMAIL_NOTIFICATION.name, started.getStringExtra("intent_item"))
        // Run with that intent, the service updates the session and stops itself, and a new login
        // confirms the server kept the value.
        val service = runService(started)
        waitFor { emailNotifications == true }
        waitFor { shadowOf(service).isStoppedBySelf }
        val again = runBlocking { component.userInfoRepository().login(null, EMAIL, PIN) }.data!!
        assertEquals(true, again.settings[ALLOW_RECEIVING_EMAIL_NOTIFICATIONS])

        // a permission not given yet is asked for
        activity.row("Camera").performClick()
        // Clicking the camera row requests the camera permission alone.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // the dyslexia font is stored, and a screen made anew shows its text in it
        val plain = activity.findViewById<StyledTextView>(R.id.title).typeface
        activity.row("Dyslexia font").performClick()
        // The mode is stored in preferences; only a newly built activity is checked, whose title
        // uses the provider's dyslexia typeface object.
        assertTrue(component.generalPreferences().isDyslexiaMode())
        val anew = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get().findViewById<StyledTextView>(R.id.title).typeface
        assertNotSame(plain, anew)
        assertSame(component.typeFaceProvider().getTypeface(TypeFaceProvider.DYSLEXIA_FONT), anew)
    }

    @Test
    fun aSettingTheServerRefusesKeepsItsOldValueAndIsTold() {
        val activity = openSettings()
        // the session is no longer the user's, so the server refuses the change
        component.userInfoRepository().clearSession()
        runService(SendSettingsItemService.createIntent(activity, SettingsStatusType.EMAIL_NOTIFICATION, true))
        waitFor { EventHub.getInstance().events.value == SnackbarEvent.ShowNegativeSnackbar("E-mail notifications could not be switched on.") }
        assertEquals(false, emailNotifications)

        // started without its extras, the service changes nothing
        runService(Intent(activity, SendSettingsItemService::class.java))
        idle()
        assertEquals(false, emailNotifications)
    }

    companion object {
        const val EMAIL = "anna@example.nl"
        const val PIN = "13579"
    }
}
