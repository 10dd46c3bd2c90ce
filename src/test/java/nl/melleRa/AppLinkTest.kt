package nl.melleRa

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.applink.AppLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links opened from outside the app (mails, notifications): each route's screen. */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    private val stand = Stand()

    @After
    fun stop() = stand.stop()

    /** Opens the link as the system does, through the manifest's filter; tells the screen it started and its extras. */
    private fun Stand.open(path: String, provider: String? = null): String {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mellera://" + app.getString(R.string.deeplink_host) + path))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        provider?.let { intent.putExtra("appActivationProvider", it) }
        assertEquals(AppLinkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val link = Robolectric.buildActivity(AppLinkActivity::class.java, intent).setup().get()
        val started = shadowOf(link).nextStartedActivity
        // Extras are sorted by key and written as " key=value", so the string does not depend on
        // the order in which the screen added them.
        val extras = started.extras?.let { b -> b.keySet().sorted().joinToString("") { " $it=${b.get(it)}" } }.orEmpty()
        return started.component!!.className.substringAfterLast('.') + extras + if (link.isFinishing) " (link closed)" else ""
    }

    @Test
    fun eachLinkOpensItsScreen() = stand.test {
        assertEquals(listOf(
            "AppActivationActivity intent_start_provider=email intent_token=123",
            "AppActivationActivity intent_start_provider=pincode_reset intent_token=456",
            "AppActivationActivity intent_mail_token=abc (link closed)",
            "StartupActivity (link closed)",
        ), listOf(open("/start/123"), open("/appActivation/456", "pincode_reset"), open("/verifyemailaddress/abc"), open("/startup")))

        // Once registered, the mail verification link opens StartupActivity instead of the
        // activation; with a PIN reset in progress it resumes the activation again.
        component.generalPreferences().setRegistered(true)
        assertEquals("StartupActivity (link closed)", open("/verifyemailaddress/abc"))
        component.generalPreferences().setResettingPincode(true)
        assertEquals("AppActivationActivity intent_mail_token=abc (link closed)", open("/verifyemailaddress/abc"))
        // A conversation link opens the login screen while no user is saved. After a login whose
        // user info is saved, the same link opens the main screen with the same id under another
        // extra.
        assertEquals("LoginActivity conversation_token=42 (link closed)", open("/portaal/new/patient/detail/42"))
        server.addUser("Anna", "Jansen", "anna@example.nl", "0612345678", "05-03-1980", 1, "13579", null)
        runBlocking { component.userSessionDataRepository().saveUserInfo(component.userInfoRepository().login(null, "anna@example.nl", "13579").data) }
        assertEquals("MainNavigationActivity conversation_token_to_open=42 (link closed)", open("/portaal/new/patient/detail/42"))
    }
}
