package nl.melleRa

import android.app.Activity
import android.view.View
import android.widget.TextView
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.login.LoginActivity
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The PIN login of a registered user, from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val stand = Stand()
    private var userId = 0

    @Before
    fun register() {
        userId = stand.server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "01-02-1980", 1, "13579", null)
        // as the activation leaves a registered user
        stand.component.generalPreferences().setUserId(userId)
        stand.component.generalPreferences().setRegistered(true)
    }

    @After
    fun stop() = stand.stop()

    private fun Activity.pin(digits: String) = digits.forEach {
        findViewById<View>(resources.getIdentifier("button$it", "id", packageName)).performClick()
    }

    private fun Stand.login(): LoginActivity {
        Launcher.launch()
        return Robolectric.buildActivity(LoginActivity::class.java, started()).setup().get()
    }

    private fun LoginActivity.message() = findViewById<TextView>(R.id.login_message)

    @Test
    fun registeredUserTypesThePinAndReachesTheMainScreen() = stand.test {
        val login = login()
        login.pin("13579")
        assertEquals(MainNavigationActivity::class.java.name, started().component!!.className)
        assertEquals(userId, component.userSessionDataRepository().getUserInfo()!!.userId)
        assertEquals("13579", component.fingerprintRepository().pinCode)
    }

    @Test
    fun wrongPinShowsTheServersErrorAndEmptiesThePin() = stand.test {
        val login = login()
        login.pin("24680")
        until("the error") { login.message().visibility == View.VISIBLE }
        assertEquals("Onjuiste pincode, nog 4 pogingen (10004)", login.message().text.toString())
        assertEquals("", login.presenter.currentPinCode)
        assertNull(component.userSessionDataRepository().getUserInfo())
    }

    @Test
    fun forgottenPinStartsTheActivationsPinReset() = stand.test {
        val login = login()
        login.findViewById<View>(R.id.login_forgot).performClick()
        val reset = shadowOf(app).nextStartedActivity
        assertEquals(AppActivationActivity::class.java.name, reset.component!!.className)
        assertEquals("pincode_reset", reset.getStringExtra("intent_start_provider"))
    }
}
