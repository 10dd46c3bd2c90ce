/*
 * Checks where a cold start leads, based on the app info served by the stub server. Each test gets
 * a fresh Stand: it starts a server on a free port, points the app at it through system
 * properties, and clears them afterwards. The first two tests force an update and follow its
 * dialog, once with a store that can open and once where none can. The last test shows that a
 * stored user id sends the start to the PIN login.
 */
package nl.melleRa

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Where the app goes from its start, as the server's app info decides. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and properties.
     */
    private val stand = Stand()

    @After
    fun stop() = stand.stop()

    @Test
    fun forcedUpdateShowsTheMessageThenTheStore() = stand.test {
        // Blocking the login while offering the upgrade link is the forced-update case. The
        // message is what the dialog must show.
        server.settings().canLogin = false
        server.settings().showUpgradeLink = true
        server.settings().addMessage(0, "Update the app")
        Launcher.launch()
        until("the message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update the app", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The store intent is whatever started() takes from the queue after the button press.
        val store = started()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=nl.melleRa", store.dataString)
    }

    @Test
    fun forcedUpdateOnADeviceWithoutAStoreShowsTheMessageAgain() = stand.test {
        server.settings().canLogin = false
        server.settings().showUpgradeLink = true
        server.settings().addMessage(0, "Update the app")
        Launcher.launch()
        until("the message") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        // With activity checks on, an intent that no installed app handles fails. The market link
        // then cannot open, which stands for a device without a store.
        shadowOf(app).checkActivities(true)
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The identity check (!==) ensures the wait ends on a newly shown dialog, not on the first
        // one that is still showing.
        until("the message again") { ShadowDialog.getLatestDialog().let { it !== first && it?.isShowing == true } }
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update the app", again.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun activatedDeviceGoesToThePinLogin() = stand.test {
        // A user id alone counts as an activated device for the start.
        component.generalPreferences().setUserId(1001)
        Launcher.launch()
        assertEquals("nl.melleRa.views.login.LoginActivity", started().component!!.className)
    }
}
