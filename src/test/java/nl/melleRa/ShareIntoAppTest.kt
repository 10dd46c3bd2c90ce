/*
 * Drives a file shared from another app through the share screen under Robolectric. The share
 * activity is built from an ACTION_SEND intent. Each activity or service it starts is taken from
 * the application's shadow and built by hand, because Robolectric only records those starts. One
 * ConversationsSession per test supplies the component, the user id and the waits. The session and
 * the shared attachment holder are reset after each test. The tests cover a file held through the
 * PIN login and then sent to the chosen conversation, a back press that drops the file, and a
 * refused file type.
 */
package nl.melleRa

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.services.SendAttachmentToConversationService
import nl.melleRa.views.conversations.share.ShareAttachmentActivity
import nl.melleRa.views.login.LoginActivity
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MessageStatus
import unnamed.ShareAttachmentHolder
import unnamed.findNavHostController

/** A file shared from another app: the conversation is picked and the file is sent to it. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppTest {
    private val session = ConversationsSession()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // The holder is reached through a shared instance, so a file it still holds would
        // otherwise reach the next test.
        ShareAttachmentHolder.instance.reset()
        session.close()
    }

    /**
     * setup() runs the activity through create, start and resume, so any redirect it makes in
     * those callbacks is already queued when this returns.
     */
    private fun share(uri: Uri) = Robolectric.buildActivity(
        ShareAttachmentActivity::class.java,
        Intent(Intent.ACTION_SEND).setClass(app, ShareAttachmentActivity::class.java).putExtra(Intent.EXTRA_STREAM, uri),
    ).setup().get()

    @Test
    fun aFileSharedBeforeTheLoginIsSentAfterItToThePickedConversation() {
        // The data!! throws at once if the repository gives no conversation, so the rest of the
        // test can rely on its id.
        val conversation = runBlocking { session.component.conversationRepository().startNewConversation("Mijn opname").data!! }
        // a registered user, not logged in
        session.component.generalPreferences().setUserId(session.userId)
        // With a user id and the registered flag set, the share screen should ask for the PIN
        // rather than take the file straight away.
        session.component.generalPreferences().setRegistered(true)
        val bytes = "RIFF....WAVEfmt opname".toByteArray()

        // one PIN screen; the file waits for it
        val shareScreen = share(Uri.fromFile(File(app.filesDir, "opname.wav").apply { writeBytes(bytes) }))
        // nextStartedActivity removes the intent from the queue, so the next line checks that no
        // second activity was started.
        val login = shadowOf(shareScreen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertNull(shadowOf(shareScreen).nextStartedActivity)
        // The share screen stays open under the login, holding the file until the login returns.
        assertFalse(shareScreen.isFinishing)

        val pinScreen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        "13579".forEach { pinScreen.findViewById<View>(pinScreen.resources.getIdentifier("button$it", "id", app.packageName)).performClick() }
        // The main screen starts after the PIN is checked, which is asynchronous, so this waits
        // with a peek and leaves the intent queued for the next line to take.
        session.await { shadowOf(app).peekNextStartedActivity() != null }
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainNavigationActivity::class.java.name, main.component!!.className)

        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, main).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // One row is expected: the conversation created at the start of the test.
        session.await { list.childCount == 1 }
        list.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Choosing the conversation and confirming the dialog should move navigation to the
        // conversation's details before the upload begins.
        session.await { activity.findNavHostController()?.currentDestination?.id == R.id.conversationDetails }

        session.await { shadowOf(app).peekNextStartedService() != null }
        val send = shadowOf(app).nextStartedService
        assertEquals(SendAttachmentToConversationService::class.java.name, send.component!!.className)
        // Robolectric records the service start without running it, so the service is built from
        // the recorded intent and given one start command (flags 0, start id 1).
        Robolectric.buildService(SendAttachmentToConversationService::class.java, send).create().startCommand(0, 1)

        val cache = session.component.conversationDataSource()
        // The message with an attachment is looked up in the local cache. lastOrNull gives null
        // until such a message exists, so the wait below simply retries.
        fun sent() = (cache.getMessages(conversation.conversationId) as List<ConversationMessage>?).orEmpty()
            .lastOrNull { it.attachments.isNotEmpty() }
        session.await { sent()?.messageStatus == MessageStatus.SUCCESS }
        // single() fails if the message carries no attachment or more than one.
        val attachment = sent()!!.attachments.single()
        // The name and the MIME type are compared as one pair. The MIME type follows from the .wav
        // name of the shared file.
        assertEquals("opname.wav" to "audio/x-wav", attachment.filename to attachment.mimeType)
        // The attachment is downloaded back from the server and compared with the bytes that were
        // written, which proves the full round trip.
        assertArrayEquals(bytes, runBlocking { session.component.conversationRepository().downloadAttachment(attachment).data })
    }

    @Test
    fun backWhileTheLoginIsAskedClosesTheShareAndForgetsTheFile() {
        session.component.generalPreferences().setUserId(session.userId)
        session.component.generalPreferences().setRegistered(true)
        val shareScreen = share(Uri.fromFile(File(app.filesDir, "opname.wav").apply { writeBytes("RIFF....WAVE".toByteArray()) }))
        // The back press comes while the login is still pending, before any PIN is entered.
        shareScreen.onBackPressedDispatcher.onBackPressed()
        assertTrue(shareScreen.isFinishing)
        // Besides closing the screen, backing out must clear the held file so that a later login
        // sends nothing.
        assertNull(ShareAttachmentHolder.instance.attachmentData)
    }

    @Test
    fun aFileOfAnUnknownTypeIsRefused() {
        // No user is set up here, so the refusal does not depend on the login. The .xyz extension
        // alone decides the outcome.
        val refused = share(Uri.fromFile(File(app.filesDir, "notities.xyz").apply { writeText("notities") }))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The expected text is the app's format string filled with the MIME type resolved for the
        // .xyz extension.
        assertEquals(app.getString(R.string.share_invalid_mime_type_message_format, "chemical/x-xyz"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen finishes only after the dialog is confirmed, so the check waits rather than
        // asserting at once.
        session.await { refused.isFinishing }
    }
}
