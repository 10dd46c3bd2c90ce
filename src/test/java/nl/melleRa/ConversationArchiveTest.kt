package nl.melleRa

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.ui.widgets.StyledIconButton
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConversationInfo
import unnamed.EventHub
import unnamed.SnackbarEvent
import unnamed.NotificationChannelId
import unnamed.NotificationHelper
import unnamed.findNavHostController

/** Archiving, the archive behind the list, and the new-message notification. */
@RunWith(RobolectricTestRunner::class)
class ConversationArchiveTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own session, which close
     * releases after the test.
     */
    private val session = ConversationsSession()

    @After
    fun close() = session.close()

    @Test
    fun aClosedConversationIsArchivedFromItsBannerAndPutBackFromTheArchive() {
        val repository = session.component.conversationRepository()
        // This first conversation is only there to make a second row; the second, started later,
        // is the one that gets closed and archived.
        runBlocking { repository.startNewConversation("Vraag over mijn afspraak") }
        val closed = runBlocking { repository.startNewConversation("Vraag over mijn recept").data!! }
        session.server.practitionerMessage(closed.conversationId, "Het recept staat klaar")
        session.server.closeConversation(closed.conversationId)

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, Intent(app, MainNavigationActivity::class.java))
            .setup().get()
        // The lambda looks the view up again on every call, so it follows whichever recycler the
        // activity holds after each navigation.
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // A child count of 2 means both rows are laid out, not only in the adapter, so
        // getChildAt(0) below has a view to click.
        session.await { list().childCount == 2 }
        // the newest conversation comes first
        list().getChildAt(0).performClick()
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.conversationDetails }
        // The banner and the profile image must be visible before the archive button is checked,
        // because the button sits in the banner.
        session.await { activity.findViewById<View>(R.id.statusBannerView)?.visibility == View.VISIBLE }
        session.await { activity.findViewById<View>(R.id.profileImage).isShown }
        assertEquals(app.getString(R.string.conversation_archive), activity.findViewById<StyledIconButton>(R.id.archive_action).text.toString())
        // For a conversation that is not archived, only the archive action is shown.
        assertFalse(activity.findViewById<View>(R.id.unarchive_action).isShown)
        activity.findViewById<View>(R.id.archive_action).performClick()

        // archived, back on the list: one conversation and the way to the archive, the toolbar the list's alone
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.destination1 }
        assertEquals(listOf("Conversations"), Launcher.toolbarTitles(activity))
        assertFalse(activity.findViewById<View>(R.id.profileImage).isShown)
        // The adapter still holds two items: the remaining conversation and the row with
        // archivedButton.
        session.await { list().adapter?.itemCount == 2 && list().findViewById<View>(R.id.archivedButton) != null }
        // filterIsInstance keeps only conversations, and single fails unless the closed
        // conversation appears exactly once.
        val onServer = runBlocking { repository.getConversations().data!! }.filterIsInstance<ConversationInfo>()
        assertEquals(true, onServer.single { it.conversationId == closed.conversationId }.archivedByPatient)
        list().findViewById<View>(R.id.archivedButton).performClick()
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.archivedConversations }
        // This walks from the primary navigation fragment to its last child fragment. Every step
        // is null-safe, so the wait can be checked before that fragment or its view exists.
        val archive = { activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.recyclerView) }
        // The archive must hold exactly one item and have one laid-out row before its first child
        // is clicked.
        session.await { archive()?.adapter?.itemCount == 1 && archive()?.childCount == 1 }

        // opened from the archive, the banner offers to put it back
        archive()!!.getChildAt(0).performClick()
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.conversationDetails }
        // Opened from the archive, the banner shows only the unarchive action, with its own label.
        session.await { activity.findViewById<View>(R.id.unarchive_action)?.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.conversation_unarchive), activity.findViewById<StyledIconButton>(R.id.unarchive_action).text.toString())
        assertFalse(activity.findViewById<View>(R.id.archive_action).isShown)
        activity.findViewById<View>(R.id.unarchive_action).performClick()
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.archivedConversations }
        // the screen on view takes the snackbar that the unarchive posts and shows it
        val posted = EventHub.getInstance().events.value
        assertEquals(SnackbarEvent.ShowPositiveSnackbar(app.getString(R.string.conversation_unarchive_success)), posted)
        assertTrue(posted!!.isShown())

        // back in the list, out of the archive, on the server too
        val again = runBlocking { repository.getConversations().data!! }.filterIsInstance<ConversationInfo>()
        assertEquals(false, again.single { it.conversationId == closed.conversationId }.archivedByPatient)
        // The archive adapter empties once the unarchive is reflected locally.
        session.await { archive()?.adapter?.itemCount == 0 }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, both conversations are rows again, and archivedButton is gone because
        // the archive is now empty.
        session.await { list()?.adapter?.itemCount == 2 && list().childCount == 2 && list().findViewById<View>(R.id.archivedButton) == null }
    }

    @Test
    fun aNewMessageIsAnnouncedOnTheChannelMadeAtStart() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // The channel is looked up without the test creating it, so it must already exist at app
        // start; a missing channel makes this line throw.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(NotificationChannelId.NEW_CHAT_CHANNEL_ID.channelId()).importance)

        // The last argument becomes the notification's number, as the check on shown.number
        // confirms.
        NotificationHelper(app).showNotification(Intent(app, MainNavigationActivity::class.java), "Nieuw bericht", 2)
        // single requires that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(NotificationChannelId.NEW_CHAT_CHANNEL_ID.channelId(), shown.channelId)
        assertEquals(2, shown.number)
    }
}
