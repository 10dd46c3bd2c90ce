package nl.melleRa

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.services.ReplyToConversationService
import nl.melleRa.features.conversations.services.ResendMessagesService
import nl.melleRa.features.conversations.services.UpdateConversationService
import nl.melleRa.views.main.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.ConversationInfo
import unnamed.MessageStatus

/** Sending, resending and refreshing conversations through the app's services and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationServicesTest {
    private val session = ConversationsSession()
    /**
     * This relies on declaration order: session is initialised on the line above, before its
     * component is used here.
     */
    private val cache = session.component.conversationDataSource()

    @After
    fun close() = session.close()

    /**
     * The service is created and sent one start command, with flags 0 and start id 1, all on the
     * test thread.
     */
    private fun start(service: Class<out android.app.Service>, intent: Intent) =
        Robolectric.buildService(service, intent).create().startCommand(0, 1)

    /**
     * A missing list reads as empty; the cast to ConversationMessage is unchecked.
     */
    private fun messages(conversationId: Long) = (cache.getMessages(conversationId) ?: emptyList<Any>()) as List<ConversationMessage>

    /**
     * Only conversations are kept, so any other items in the cached list are ignored.
     */
    private fun conversations() = (cache.getConversationsValue() ?: emptyList<Any>()).filterIsInstance<ConversationInfo>()

    @Test
    fun aFirstQuestionStartsAConversationAndAReplyFollowsIt() {
        val app = RuntimeEnvironment.getApplication()
        // typed in the KCC conversation, which is not on the server yet
        start(ReplyToConversationService::class.java, Intent(app, ReplyToConversationService::class.java)
            .putExtra("conversation_id", -24L).putExtra("conversation_message", "Mag ik sporten?"))
        // the list is fetched again once the conversation exists, with the practitioner's image
        session.await { conversations().singleOrNull()?.practitionerImage != null }
        // The server must hold exactly one conversation for the user, with the same id as the
        // cached one.
        val conversationId = session.server.conversationIds(session.userId).single()
        assertEquals(conversationId, conversations().single().conversationId)

        start(ReplyToConversationService::class.java, Intent(app, ReplyToConversationService::class.java)
            .putExtra("conversation_id", conversationId).putExtra("conversation_message", "Nog een vraag"))
        // A positive id means the server has confirmed the reply; local messages use negative ids,
        // as the failed one below shows.
        session.await { messages(conversationId).any { it.messageId > 0 } }
        // Tags are removed with a regex before comparing, so only the text of each message is
        // checked.
        assertEquals(listOf("Mag ik sporten?", "Nog een vraag"), messages(conversationId).map { it.message.replace(Regex("<[^>]*>"), "") })
        assertTrue(messages(conversationId).all { it.messageStatus == MessageStatus.SUCCESS })
    }

    @Test
    fun aFailedReplyIsResentAndTheListIsRefreshed() {
        val app = RuntimeEnvironment.getApplication()
        start(ReplyToConversationService::class.java, Intent(app, ReplyToConversationService::class.java)
            .putExtra("conversation_id", -24L).putExtra("conversation_message", "Eerste vraag"))
        session.await { conversations().singleOrNull()?.practitionerImage != null }
        val conversationId = conversations().single().conversationId

        session.server.settings().failing = "replyToConversation"
        start(ReplyToConversationService::class.java, Intent(app, ReplyToConversationService::class.java)
            .putExtra("conversation_id", conversationId).putExtra("conversation_message", "Tweede vraag"))
        session.await { messages(conversationId).any { it.messageStatus == MessageStatus.ERROR } }
        // Exactly one message is cached under the conversation's id: the failed reply, still with
        // its negative local id.
        val failed = messages(conversationId).single()
        assertTrue(failed.messageId < 0)

        session.server.settings().failing = null
        // the main screen watches the network: when the connection comes back, it starts the resend
        Robolectric.buildActivity(MainNavigationActivity::class.java).setup()
        // Services started during the activity's setup are cleared, so nextStartedService returns
        // only the one that the network event causes.
        shadowOf(app).clearStartedServices()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // The active network is given the INTERNET capability before the callbacks fire.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Every registered callback sees the network lost and then available again, which imitates
        // a reconnect.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        val resend = shadowOf(app).nextStartedService
        assertEquals(ResendMessagesService::class.java.name, resend.component!!.className)
        start(ResendMessagesService::class.java, resend)
        // Resending is done once no negative local id is left in the conversation.
        session.await { messages(conversationId).none { it.messageId < 0 } }
        assertEquals("Tweede vraag", messages(conversationId).last().message.replace(Regex("<[^>]*>"), ""))
        assertTrue(messages(conversationId).all { it.messageStatus == MessageStatus.SUCCESS })

        // a push: the practitioner answered; the refresh brings the unread count
        session.server.practitionerMessage(conversationId, "Ja, dat mag")
        // Started with no extras; the refresh must bring in the new answer as exactly one unread
        // message.
        start(UpdateConversationService::class.java, Intent(app, UpdateConversationService::class.java))
        session.await { conversations().singleOrNull()?.numberOfUnreadMessages == 1 }
    }
}
