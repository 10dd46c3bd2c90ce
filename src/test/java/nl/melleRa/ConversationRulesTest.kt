package nl.melleRa

import java.util.Calendar
import kotlinx.coroutines.runBlocking
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AlertData
import unnamed.AlertType
import unnamed.ConversationCache
import unnamed.ConversationInfo
import unnamed.ConversationReadMarker
import unnamed.ConversationRepository
import unnamed.MessageStatus
import unnamed.Resource
import unnamed.SenderType
import unnamed.SubjectInfo

/** The rules the conversation jobs rest on: the cache's merge, the list as built, unread counts. */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest {

    /**
     * Builds a patient message with the given id and status; the text defaults to "m" plus the id.
     */
    private fun message(id: Long, text: String = "m$id", status: MessageStatus = MessageStatus.SUCCESS) =
        ConversationMessage(id, text, null, false, Calendar.getInstance(), 1L, "", null, SenderType.PATIENT, status, emptyList())

    /**
     * Builds a conversation in which only the id and the unread count vary.
     */
    private fun conversation(id: Long, unread: Int) = ConversationInfo(id, 1L, "c$id", "Cardiologie", false, 1L, "Anna", null,
        true, null, null, 2L, "Dr. A. de Vries", null, null, false, unread, "", SubjectInfo("", null), null, null, false)

    /**
     * The cast is unchecked; it assumes the cache holds ConversationMessage items for that id.
     */
    private fun ids(cache: ConversationCache, conversationId: Long) =
        (cache.getMessages(conversationId) as List<ConversationMessage>).map { it.messageId }

    @Test
    fun theCacheMergesMessagesInPlace() {
        val cache = ConversationCache()
        // Before the merge the cache holds [-5 (LOADING), 2].
        cache.storeMessages(7L, listOf(message(-5L, status = MessageStatus.LOADING), message(2L)), false)
        // the placeholder at the first place is replaced there by what the server returned
        cache.applyMessages(7L, -5L, listOf(message(10L), message(11L)))
        assertEquals(listOf(10L, 11L, 2L), ids(cache, 7L))

        // a reload replaces the messages but keeps the ones that failed, and each id once
        cache.applyMessages(7L, 11L, listOf(message(-6L, status = MessageStatus.ERROR)))
        cache.storeMessages(7L, listOf(message(10L), message(2L), message(10L)), false)
        assertEquals(listOf(10L, 2L, -6L), ids(cache, 7L))
        assertEquals(-6L, cache.findFailedMessage()!!.message.messageId)
    }

    @Test
    fun unreadCountsAddUpAndClearPerConversation() {
        val cache = ConversationCache()
        cache.setConversations(listOf(conversation(1L, 2), conversation(2L, 3)))
        // Starting from 2 + 3 = 5 unread, clearing conversation 1 leaves 3.
        assertEquals(5, cache.unreadCount)
        cache.resetUnread(1L)
        assertEquals(3, cache.unreadCount)
        // a message sent in a conversation reads it
        cache.applyMessages(2L, -1L, listOf(message(12L)))
        assertEquals(0, cache.unreadCount)
    }

    @Test
    fun theListShowsAlertsFirstAndTheKccWhenThereIsNoConversation() = runBlocking {
        val session = ConversationsSession()
        try {
            val repository = session.component.conversationRepository()
            session.server.addAlert("a1", 3, "Storing", "De app is vanavond niet bereikbaar.")
            session.component.healthCareDataRepository().setHealthCareInfo(HealthCareInfo(1, 101, "Ziekenhuis Amstelland",
                "", true, true, null, null, null, null, 0.0, 0.0, null, null, null, null, "", null))

            // With no conversation yet, the list is the alert followed by one placeholder
            // ConversationInfo with the KCC id.
            val empty = repository.getConversations().data!!
            assertEquals(listOf(AlertData::class.java, ConversationInfo::class.java), empty.map { it.javaClass })
            assertEquals(AlertType.DANGER, (empty[0] as AlertData).alertType)
            assertEquals(ConversationRepository.KCC_CONVERSATION_ID, empty[1].conversationId)

            val started = repository.startNewConversation("Een vraag").data!!
            session.server.practitionerMessage(started.conversationId, "Een antwoord")
            // Once a real conversation exists, it takes the placeholder's place after the alert,
            // and the one practitioner answer counts as unread.
            val list = repository.getConversations().data!!
            assertEquals(listOf("a1", null), list.map { (it as? AlertData)?.alertId })
            assertEquals(started.conversationId, list[1].conversationId)
            assertEquals(1, (list[1] as ConversationInfo).numberOfUnreadMessages)
        } finally {
            session.close()
        }
    }

    @Test
    fun markingReadClearsTheUnreadCountHereAndOnTheServer() {
        val session = ConversationsSession()
        try {
            val repository = session.component.conversationRepository()
            val cache = session.component.conversationDataSource()
            val started = runBlocking { repository.startNewConversation("Een vraag").data!! }
            session.server.practitionerMessage(started.conversationId, "Een antwoord")
            // The cache is filled from the repository's list, so its unread count of 1 comes from
            // the server.
            cache.setConversations(runBlocking { repository.getConversations().data!! })
            assertEquals(1, cache.unreadCount)

            val read = ConversationReadMarker(repository, cache).markAsRead(started.conversationId)
            // The empty observer keeps the result active while the test waits for its SUCCESS
            // status.
            read.observeForever { }
            session.await { read.value?.status == Resource.ResourceStatus.SUCCESS }
            assertEquals(0, cache.unreadCount)
            // With no alert seeded, the server's list holds only this conversation, so single
            // checks that its unread count is 0 there too.
            assertEquals(0, (runBlocking { repository.getConversations().data!! }.single() as ConversationInfo).numberOfUnreadMessages)
        } finally {
            session.close()
        }
    }
}
