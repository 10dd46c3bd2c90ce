/*
 * Sends one chat message described by the extras that createIntent writes. onStartCommand reads
 * the conversation id, an optional message id and the text, and returns without sending when the
 * text is missing. ConversationRepository.isNewConversation picks the path. A new conversation is
 * started through startNewConversation, and after SUCCESS the whole conversation list is loaded
 * again. An existing one gets a reply through replyToConversation. Results are observed with the
 * service itself as lifecycle owner and only logged.
 */
package nl.melleRa.features.conversations.services

import android.app.Activity
import android.app.Service
import android.content.Intent
import androidx.lifecycle.Observer
import javax.inject.Inject
import unnamed.ConversationListLoader
import unnamed.ConversationRepository
import unnamed.ConversationsLoader
import unnamed.Logger
import unnamed.ReplyToConversationLoader
import unnamed.Resource.ResourceStatus

/**
 * Sends a reply to a conversation.
 */
class ReplyToConversationService : ReplyToConversationServiceBase() {

    @Inject
    lateinit var replyToConversation: ReplyToConversationLoader

    @Inject
    internal lateinit var startNewConversation: ConversationsLoader

    @Inject
    lateinit var getAllConversations: ConversationListLoader

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.also {
            // A missing conversation_id becomes 0L.
            val conversationId =
                it.getLongExtra("conversation_id", 0L)
            // hasExtra separates "absent" from a stored 0, so createIntent(…, messageId = null, …)
            // yields null here rather than 0.
            val messageId =
                if (it.hasExtra("conversation_message_id")) {
                    it.getLongExtra(
                        "conversation_message_id",
                        0L
                    )
                } else {
                    null
                }
            val message =
                it.getStringExtra("conversation_message") ?: return Service.START_NOT_STICKY

            if (ConversationRepository.isNewConversation(conversationId = conversationId)) {
                startNewConversation.sendMessage(
                    conversationId = conversationId,
                    existingMessageId = messageId,
                    message = message
                ).observe(
                    this,
                    Observer(
                        {
                            // Runs for every status emitted; only SUCCESS goes on to reload the
                            // list.
                            Logger.e("start conversation status ${it.status}")
                            if (it.status == ResourceStatus.SUCCESS) {
                                // The reload's result is only logged, and a failed conversation
                                // start skips the reload entirely.
                                getAllConversations.loadConversations(true).observe(
                                    this@ReplyToConversationService,
                                    Observer({
                                        Logger.e("get all conversations status ${it.status}")
                                    })
                                )
                            }
                        }
                    )
                )

            } else {
                // Existing conversations reply with the same id, optional message id and text.
                replyToConversation
                    .sendReply(
                        conversationId = conversationId,
                        messageId = messageId,
                        message = message
                    ).observe(
                        this,
                        Observer({
                            Logger.e("upload conversation message status ${it.status}")
                        })
                    )
            }
        }
        // START_NOT_STICKY: the system does not recreate the service with this intent if its
        // process is killed.
        return START_NOT_STICKY
    }

    companion object {

        /**
         * @param activity: The activity
         * @param conversationId: The conversation id
         * @param messageId: An optional message id
         * @param message: The reply message
         */
        fun createIntent(
            activity: Activity, conversationId: Long,
            messageId: Long?, message: String
        ): Intent =
            Intent(activity, ReplyToConversationService::class.java).also {
                // These keys must match the ones read in onStartCommand.
                it.putExtra("conversation_id", conversationId)
                it.putExtra("conversation_message", message)
                // Leaving the extra out for null is what makes hasExtra report no message id.
                if (messageId != null) {
                    it.putExtra("conversation_message_id", messageId)
                }
            }
    }
}
