package nl.melleRa

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.runBlocking
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The patient's conversation list on the main screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    private val session = ConversationsSession()

    @After
    fun close() = session.close()

    @Test
    fun showsAlertsFirstWithUnreadCountsAndRefreshesOnPull() {
        // The opening message is the patient's, so only the two practitioner messages below count
        // as unread, which gives the "2" checked later.
        val started = runBlocking { session.component.conversationRepository().startNewConversation("Mag ik sporten?").data!! }
        session.server.practitionerMessage(started.conversationId, "Ja")
        session.server.practitionerMessage(started.conversationId, "Rustig aan")
        session.server.addAlert("a1", 2, "Onderhoud", "Vanavond niet bereikbaar")

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Both the adapter count and the laid-out child count must be 2 before rows are read by
        // index.
        session.await { (list.adapter?.itemCount ?: 0) == 2 && list.childCount == 2 }

        assertEquals("Onderhoud", list.getChildAt(0).findViewById<TextView>(R.id.notificationTitle).text.toString())
        val row = list.getChildAt(1)
        assertEquals("Dr. A. de Vries", row.findViewById<TextView>(R.id.conversationTitle).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.unreadCount).text.toString())

        // a new answer shows after pulling the list down
        session.server.practitionerMessage(started.conversationId, "Tot ziens")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshRecycler)
        // Setting isRefreshing only shows the spinner and does not call the listener. The test
        // therefore reads the private mListener field by reflection and calls onRefresh directly,
        // as a pull would.
        refresh.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The row must show 3 unread and the app must have turned the spinner off, which shows
        // that the refresh finished.
        session.await { list.getChildAt(1)?.findViewById<TextView>(R.id.unreadCount)?.text?.toString() == "3" && !refresh.isRefreshing }
    }
}
