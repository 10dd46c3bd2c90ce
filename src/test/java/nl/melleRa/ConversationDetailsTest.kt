/*
 * Seeds a conversation with a patient question and a practitioner answer, then opens it through
 * session.openOnlyConversation. The test reads the messages from ConversationMessageAdapter's
 * currentList. A reply is typed and sent; Robolectric records the service start without running
 * it, so the test takes the recorded intent and runs ReplyToConversationService itself. It then
 * waits for the third message to succeed and checks the layout of that message's row.
 */
package nl.melleRa

import android.graphics.Rect
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import nl.melleRa.features.conversations.services.ReplyToConversationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConversationMessageAdapter
import unnamed.HtmlUtils
import unnamed.MessageStatus
import unnamed.SenderType

/** A conversation opened from the list: its messages, and a reply sent from it. */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsTest {
    /**
     * A new session for each test, released in close.
     */
    private val session = ConversationsSession()

    @After
    fun close() = session.close()

    @Test
    fun opensAConversationFromTheListAndSendsAReply() {
        val started = runBlocking { session.component.conversationRepository().startNewConversation("Mag ik sporten?").data!! }
        session.server.practitionerMessage(started.conversationId, "Ja, rustig aan")

        val app = RuntimeEnvironment.getApplication()
        val activity = session.openOnlyConversation()

        // The safe cast gives an empty list while the adapter is not yet attached, so the waits
        // can check it at any time.
        val messages = { (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as? ConversationMessageAdapter)?.currentList.orEmpty() }
        session.await { messages().size == 2 }
        // Messages are listed oldest first: the patient's question, then the practitioner's
        // answer.
        assertEquals(listOf(SenderType.PATIENT, SenderType.PRACTITIONER), messages().map { it.senderType })

        activity.findViewById<EditText>(R.id.messageInput).setText("Dank, dan neem ik de taxi")
        activity.findViewById<Button>(R.id.sendButton).performClick()
        // The click only records the intent; the checks below show that it carries the typed text
        // as the conversation_message extra.
        val reply = shadowOf(app).nextStartedService
        assertEquals(ReplyToConversationService::class.java.name, reply.component!!.className)
        assertEquals("Dank, dan neem ik de taxi", reply.getStringExtra("conversation_message"))
        // The service is created and given one start command, with flags 0 and start id 1, from
        // the recorded intent.
        Robolectric.buildService(ReplyToConversationService::class.java, reply).create().startCommand(0, 1)

        // The reply counts only once it is the third item and has the SUCCESS status.
        session.await { messages().size == 3 && messages().last().messageStatus == MessageStatus.SUCCESS }
        // The stored message is compared as plain text after HtmlUtils strips the markup.
        assertEquals("Dank, dan neem ik de taxi", HtmlUtils.toPlainText(messages().last().message))
        // the own message keeps clear of the row's details button, so it shows whole
        lateinit var row: View
        // The wait holds until the row at position 2 is bound and its text view has a measured
        // width. Until then the rectangles below would be empty, and the check could pass for the
        // wrong reason.
        session.await { activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)?.itemView
            ?.takeIf { it.findViewById<View>(R.id.messageLocal).width > 0 }?.also { row = it } != null }
        val text = Rect().also { row.findViewById<View>(R.id.messageLocal).getGlobalVisibleRect(it) }
        val button = Rect().also { row.findViewById<View>(R.id.detailsButton).getGlobalVisibleRect(it) }
        // The two rectangles are in screen coordinates, and any overlap fails the test with both
        // rectangles in the message.
        assertFalse("$text under $button", Rect.intersects(text, button))
    }
}
