/*
 * Tests PIN login from the app's start against the server held by a Stand. The Stand also exposes
 * the component, the application and started(), which gives the intent of the last activity start.
 * @Before adds a user and marks the device as registered for that user. Each test then launches
 * the app, builds LoginActivity from started() and types digits through the keypad buttons. The
 * cases are a correct PIN, a wrong PIN, a forgotten PIN, a PIN change from the profile,
 * fingerprint login and an expired session. @After uninstalls DeviceKeyStore and stops the stand.
 */
package nl.melleRa

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.login.LoginActivity
import nl.melleRa.views.main.MainNavigationActivity
import nl.melleRa.views.pincode.ResetPinCodeActivity
import nl.melleRa.views.startup.StartupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import kotlinx.coroutines.runBlocking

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
    fun stop() {
        DeviceKeyStore.uninstall()
        stand.stop()
    }

    private fun Activity.pin(digits: String) = digits.forEach {
        // Finds each digit button by its resource name, button followed by the digit, so each
        // character of the string taps one key.
        findViewById<View>(resources.getIdentifier("button$it", "id", packageName)).performClick()
    }

    private fun Stand.login(): LoginActivity {
        Launcher.launch()
        // The login screen is built from the intent that the launched start screen asked for.
        return Robolectric.buildActivity(LoginActivity::class.java, started()).setup().get()
    }

    private fun LoginActivity.message() = findViewById<TextView>(R.id.login_message)

    @Test
    fun registeredUserTypesThePinAndReachesTheMainScreen() = stand.test {
        val login = login()
        login.pin("13579")
        // With the right PIN, the next start goes to the main screen, the session holds this user
        // and the fingerprint repository keeps the PIN.
        assertEquals(MainNavigationActivity::class.java.name, started().component!!.className)
        assertEquals(userId, component.userSessionDataRepository().getUserInfo()!!.userId)
        assertEquals("13579", component.fingerprintRepository().pinCode)
    }

    @Test
    fun wrongPinShowsTheServersErrorAndEmptiesThePin() = stand.test {
        val login = login()
        login.pin("24680")
        until("the error") { login.message().visibility == View.VISIBLE }
        // The message text is the server's, with its code in brackets. The typed digits are
        // cleared and no session is stored.
        assertEquals("Onjuiste pincode, nog 4 pogingen (10004)", login.message().text.toString())
        assertEquals("", login.presenter.currentPinCode)
        assertNull(component.userSessionDataRepository().getUserInfo())
    }

    @Test
    fun forgottenPinStartsTheActivationsPinReset() = stand.test {
        val login = login()
        login.findViewById<View>(R.id.login_forgot).performClick()
        // The forgot link starts the activation screen in its PIN reset mode; the start is read
        // from the application's shadow.
        val reset = shadowOf(app).nextStartedActivity
        assertEquals(AppActivationActivity::class.java.name, reset.component!!.className)
        assertEquals("pincode_reset", reset.getStringExtra("intent_start_provider"))
    }

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the row that shows the text, as a finger would. */
    private fun Activity.tapRow(text: String) {
        var view: View = window.decorView.withText(text)!!
        // Climbs from the text up to the nearest ancestor that has a click listener, which is the
        // row. A label without a listener would not react to performClick.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun profileChangesThePinWithTheCurrentOneFirst() = stand.test {
        login().pin("13579")
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java, started()).setup().get()
        main.findViewById<View>(R.id.destination3).performClick()
        until("the profile") { main.window.decorView.findViewById<View>(R.id.nameText) != null }
        (main.findViewById<View>(R.id.nameText).parent as View).performClick()
        until("my data") { main.window.decorView.withText("Change PIN code") != null }
        main.tapRow("Change PIN code")
        val reset = Robolectric.buildActivity(ResetPinCodeActivity::class.java, started()).setup().get()
        val error = reset.findViewById<TextView>(R.id.errorText)
        // A wrong current PIN shows the error. Then the right current PIN and the new PIN entered
        // twice complete the change.
        reset.pin("11111")
        assertEquals("This PIN is not correct.", error.text.toString())
        reset.pin("13579")
        reset.pin("24680")
        reset.pin("24680")
        until("the change") { reset.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertEquals("24680", component.fingerprintRepository().pinCode)
        // Logging in again with the new PIN shows that the server accepted the change, not only
        // the device.
        val relogin = runBlocking { component.userInfoRepository().login(userId, null, "24680") }
        assertTrue(relogin.data != null)
    }

    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun fingerprintSwitchedOnInTheSettingsLogsInUntilAnotherFingerIsEnrolled() = stand.test {
        DeviceKeyStore.install()
        // The shadow reports that strong biometrics are available, so the settings can offer
        // fingerprint login.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        login().pin("13579")
        val main = Robolectric.buildActivity(MainNavigationActivity::class.java, started()).setup().get()
        main.findViewById<View>(R.id.destination3).performClick()
        until("the profile") { main.window.decorView.withText("Settings") != null }
        main.tapRow("Settings")
        until("the settings") { main.window.decorView.withText("Log in with fingerprint") != null }
        main.tapRow("Log in with fingerprint")
        until("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The PIN is stored after the prompt succeeds, not at once, so the test waits for it.
        until("the PIN stored") { component.fingerprintRepository().hasStoredPin() }

        // the next start: the finger unlocks the stored PIN, which logs in
        component.userSessionDataRepository().pinCode = null
        // Clears the prompt from the first round so the next wait sees a new one.
        ShadowBiometricPrompt.reset()
        login()
        until("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainNavigationActivity::class.java.name, started().component!!.className)

        // another finger enrolled on the device: the stored PIN is dropped and the PIN asked for
        DeviceKeyStore.enrollFingerprint()
        // After enrollFingerprint, the login screen shows the changed-fingerprint message and the
        // stored PIN is gone.
        val again = login()
        assertEquals(app.getString(R.string.login_fingerprint_changed), again.message().text.toString())
        assertTrue(!component.fingerprintRepository().hasStoredPin())
    }

    @Test
    fun expiredSessionGoesBackToThePinScreen() = stand.test {
        login().pin("13579")
        val mainIntent = started()
        // the server keeps no session any more: the app signs on again, and the fourth time gives up
        server.settings().sessionTtlMillis = -1
        // Three calls are made while the server keeps no session. The main screen built next must
        // then send the user to StartupActivity.
        repeat(3) { runBlocking { component.userInfoRepository().getProfilePicture() } }
        Robolectric.buildActivity(MainNavigationActivity::class.java, mainIntent).setup()
        val startup = started()
        assertEquals(StartupActivity::class.java.name, startup.component!!.className)
        // The TTL is restored before startup runs, so startup reaches the login screen instead of
        // losing the session again.
        server.settings().sessionTtlMillis = 60_000
        Robolectric.buildActivity(StartupActivity::class.java, startup).setup()
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }
}
