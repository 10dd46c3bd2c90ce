/*
 * Declares the store of conversation state: conversation lists, messages per conversation id,
 * attachment bytes by id, an unread count, and the selected and error conversation ids, several
 * also observable as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The conversations of this session, their messages and attachment bytes, in memory.
 */
public interface ConversationDataSource {
    /**
     * Lists and LiveData are raw types, so callers cast the elements themselves, as
     * ConversationHasNewMessages casts getConversationList to List<ConversationInfo>.
     */
    LiveData observeConversations();

    void applyMessages(long conversationId, long messageId, List messages);

    List getMessages(long conversationId);

    int getUnreadCount();

    LiveData observeUpdates();

    void clearErrorConversation();

    void resetUnread(long conversationId);

    void clearAll();

    void storeMessages(long conversationId, List messages, boolean append);

    FailedMessageInfo findFailedMessage();

    /**
     * A boxed Long, so callers must allow for null.
     */
    Long getErrorConversationId();

    byte[] getAttachment(long id);

    void replaceConversation(long oldConversationId, ConversationInfo newConversation);

    List getConversationList();

    void putAttachment(long id, byte[] attachment);

    void setConversations(List conversations);

    List getActiveConversations();

    LiveData observeErrorConversationId();

    List getConversationsValue();

    void selectConversation(long conversationId);

    Long getSelectedConversationId();
}
