/*
 * Opens a medicine's details screen in MainNavigationActivity by navigating to the route the
 * fragment builds from a medicine name, with a StubServer started for each test and wired in
 * through the same two system properties. The tests wait for the loaded text, then check the
 * screen's fields, the link and share actions, and the error view shown for a name the server
 * doesn't know.
 */
package nl.melleRa

import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.findNavHostController

/** A medicine's details, opened by its link, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PharmacyTest {
    private lateinit var server: StubServer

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

    private fun open(medicine: String): MainNavigationActivity {
        // setup() takes the activity through create, start and resume, so its nav host exists
        // before navigate is called.
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java).setup().get()
        activity.findNavHostController()!!.navigate(PharmacyDetailsFragment.buildRoute(RuntimeEnvironment.getApplication(), medicine))
        return activity
    }

    @Test
    fun showsTheMedicineWithItsLinkAndShares() {
        val activity = open("paracetamol")
        // The block yields null while the name view is missing or still empty, and the text once
        // the server's data has been bound.
        val name = await { activity.findViewById<TextView>(R.id.pharmacyName)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("Paracetamol 500mg", name.toString())
        // the logo alone, no title left from the screen before
        assertEquals(emptyList<String>(), Launcher.toolbarTitles(activity))
        assertEquals("Current as of 01-03-2024", activity.findViewById<TextView>(R.id.pharmacyDate).text.toString())
        assertEquals("Paracetamol helpt tegen pijn en koorts. Meer op apotheek.nl.",
            activity.findViewById<TextView>(R.id.pharmacyDescription).text.toString())

        activity.findViewById<View>(R.id.linkButton).performClick()
        // The link button starts a view intent whose data is the medicine's link.
        assertEquals("https://www.apotheek.nl/paracetamol", shadowOf(activity).nextStartedActivity.data.toString())
        val share = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_share)
        // The share item is fired as the options panel would fire it; the started intent is a
        // chooser wrapping the real share intent in EXTRA_INTENT, whose text is the name in upper
        // case, a line break, then the link.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, share)
        val chosen = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("PARACETAMOL 500MG\nhttps://www.apotheek.nl/paracetamol", chosen.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownMedicineShowsTheServersMessage() {
        val activity = open("onbekendol")
        // For a name the server doesn't know, the error view turns visible and shows the server's
        // own message.
        val error = await { activity.findViewById<View>(R.id.errorView)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Onbekend geneesmiddel onbekendol", error.findViewById<TextView>(R.id.error_view_message).text.toString())
    }
}
