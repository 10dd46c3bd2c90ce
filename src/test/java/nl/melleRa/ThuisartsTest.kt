/*
 * Exercises the Thuisarts subjects against the stub server, once through the main screen's list,
 * search and detail screen, and once directly through the subjects repository. A new server on a
 * free port is started before each test. Its URL and public key are put in system properties
 * before the component is used, then cleared afterwards. The repository test shows the data the UI
 * test depends on: three subjects sorted by title, with their related subjects resolved.
 */
package nl.melleRa

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.ui.widgets.StyledSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import unnamed.AppComponent
import unnamed.BaseApplication

/** Thuisarts subjects from the main screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThuisartsTest {
    private lateinit var server: StubServer

    /**
     * A getter, so each use reads the component of the current test's application.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, so tests never clash on a fixed one.
        server = StubServer.start(0)
        System.setProperty("server_base_url", server.url())
        System.setProperty("server_public_key", server.publicKeyBase64())
    }

    @After
    fun stopServer() {
        // Clearing the properties keeps one test's server address from leaking into the next.
        server.stop()
        System.clearProperty("server_base_url")
        System.clearProperty("server_public_key")
    }

    @Test
    fun listsSearchesAndOpensASubject() {
        val activity = openFromProfile(server, "Thuisarts")
        // The wait ends once the list holds the three subjects that the repository test also sees.
        val list = await { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount == 3 } }

        val search = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as StyledSearchView).findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("migr")
        // The count is checked straight after typing, without idling the looper, so the filter is
        // expected to apply at once. "migr" leaves only Migraine.
        assertEquals(1, list.adapter!!.itemCount)
        // The list has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would then return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling runs the navigation that the click posts.
        ShadowLooper.idleMainLooper()

        val title = await { activity.findViewById<TextView>(R.id.titleText)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("Migraine", title.toString())
        // the logo alone, no title left from the screens before
        assertEquals(emptyList<String>(), Launcher.toolbarTitles(activity))
        // Opening a subject keeps the third tab marked.
        assertEquals(R.id.destination3, Launcher.markedTab(activity))
        assertEquals("Also known as: migraine", activity.findViewById<TextView>(R.id.synonymsTextView).text.toString())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.relatedRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun subjectsAreSortedWithTheirRelatedSubjectsResolvedAndSummariesAsHtml() = runBlocking {
        // The data!! makes the test fail at once if the fetch returns no data.
        val subjects = component.thuisartsSubjectsRepository().fetchSubjects().data!!
        assertEquals(listOf("Griep", "Hoofdpijn", "Migraine"), subjects.map { it.title })
        // After sorting, index 1 is Hoofdpijn.
        val headache = subjects[1].details!!
        assertEquals(listOf("Migraine"), headache.related.map { it.title })
        assertEquals(listOf("Ik heb hoofdpijn"), headache.situations.map { it.title })
        // The summary is HTML, so only its text is checked for containment. The summary itself is
        // the failure message, which shows what arrived.
        assertTrue(headache.summary, headache.summary.contains("Hoofdpijn gaat meestal vanzelf over."))
    }
}
