/*
 * Keeps the conversation list, the messages of each conversation and attachment bytes in memory,
 * and exposes the list, per-conversation updates and an error conversation id as LiveData.
 * storeMessages and applyMessages each rebuild one conversation's message list and then call
 * publishConversation. That method pairs the conversation's list item with its messages into a
 * ConversationUpdate on conversationUpdates. Messages are identified by messageId, and a failed,
 * never-accepted message is one with ERROR status and a negative id; getFailedMessages,
 * findFailedMessage and the replace path of storeMessages all use that test. resetUnread and
 * applyMessages change conversation items in place, while setConversations and replaceConversation
 * hand a new list to the conversations LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;

public final class ConversationCache implements ConversationDataSource {
    /**
     * Attachment bytes keyed by a long id; putAttachment never stores null, so a null read means
     * the id was never stored or was cleared.
     */
    private final HashMap attachments;
    /**
     * Latest ConversationUpdate from publishConversation; null at start and after clearAll.
     */
    private final MutableLiveData conversationUpdates;
    /**
     * Conversation id to its message list; every write in this class puts a new list instead of
     * mutating the stored one, so a list already sent in an update is not altered here afterwards.
     */
    private final HashMap messagesByConversationId;
    /**
     * Full list of ConversationListItem; only the ConversationInfo entries take part in unread
     * counts, active filtering and applyMessages.
     */
    private MutableLiveData conversations;
    /**
     * Set by replaceConversation; cleared by clearErrorConversation and clearAll.
     */
    private final MutableLiveData errorConversationId;
    /**
     * Plain field, not LiveData, and clearAll leaves it as is.
     */
    private Long selectedConversationId;

    public ConversationCache() {
        attachments = new HashMap();
        messagesByConversationId = new HashMap();
        conversations = new MutableLiveData(CollectionsKt.emptyList());
        conversationUpdates = new MutableLiveData(null);
        errorConversationId = new MutableLiveData(null);
    }

    /**
     * Finds the list item whose getId equals j (null if there is none or the list is unset) and
     * emits it together with j's cached messages as one ConversationUpdate.
     */
    private final void publishConversation(long j) {
        List messages;
        List list = (List) this.conversations.getValue();
        ConversationListItem conversationItem = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (((ConversationListItem) next).getId() == j) {
                        conversationItem = (ConversationListItem) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // A conversation with nothing cached is published with an empty list, never null.
        if (messagesByConversationId.get(Long.valueOf(j)) == null) {
            messages = CollectionsKt.emptyList();
        } else {
            messages = (List) messagesByConversationId.get(Long.valueOf(j));
        }
        LiveDataExtensionsKt.postOrSetValue(conversationUpdates, new ConversationUpdate(j, conversationItem, messages));
    }

    @Override
    public LiveData observeConversations() {
        return conversations;
    }

    /**
     * Replaces message j2 of conversation j with the given messages at the same position and
     * refreshes the conversation's summary. Example: cached ids [1, -5, 2], j2 = -5, new ids [7]
     * gives index 1, filtered list [1, 2], result [1, 7, 2]. With cached [1, 2] and j2 = -5, the
     * new messages are appended instead: [1, 2, 7].
     */
    @Override
    public void applyMessages(long j, long j2, List messages) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messages, "conversationMessages");
        List<ConversationInfo> list = (List) conversations.getValue();
        List listEmptyList1 = null;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof ConversationInfo) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (((ConversationInfo) next).getConversationId() == j) {
                    found = next;
                    break;
                }
            }
            ConversationInfo conversation = (ConversationInfo) found;
            if (conversation != null) {
                conversation.setNumberOfUnreadMessages(0);
                // When the conversation is found, messages must be non-empty, because first throws
                // NoSuchElementException on an empty list.
                String strMessage = ((ConversationMessage) CollectionsKt.first(messages)).getMessage();
                ConversationAttachment attachment = (ConversationAttachment) CollectionsKt.firstOrNull(((ConversationMessage) CollectionsKt.first(messages)).getAttachments());
                MimeType mimeType = null;
                String mimeType2 = attachment != null ? attachment.getMimeType() : null;
                if (mimeType2 != null) {
                    mimeType = MimeType.Companion.parse(mimeType2);
                }
                // The summary takes the first new message's text and the subject value of its
                // first attachment's parsed MIME type, or null when there is no attachment or no
                // MIME type.
                conversation.setLastMessage(new SubjectInfo(strMessage, mimeType != null ? mimeType.getSubjectValue() : null));
                // Both timestamps are set to the current time, not taken from the messages.
                conversation.setLastMessageSent(Calendar.getInstance());
                conversation.setLastSeenByPatient(Calendar.getInstance());
            }
        }
        List<ConversationMessage> list2 = (List) messagesByConversationId.get(Long.valueOf(j));
        // Position of the first cached message with id j2, or -1 when there is none or nothing is
        // cached.
        int index = -1;
        if (list2 != null) {
            Iterator<ConversationMessage> it2 = list2.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                if (it2.next().getMessageId() == j2) {
                    index = i;
                    break;
                }
                i++;
            }
        }
        // Drops every entry with id j2; they all sit at or after index, so index stays a valid
        // insertion point in the shorter list.
        List messageList1 = (List) this.messagesByConversationId.get(Long.valueOf(j));
        if (messageList1 != null) {
            listEmptyList1 = new ArrayList();
            for (Object obj2 : messageList1) {
                if (((ConversationMessage) obj2).getMessageId() != j2) {
                    listEmptyList1.add(obj2);
                }
            }
        }
        List list3 = listEmptyList1;
        if (list3 == null) {
            list3 = CollectionsKt.emptyList();
        }
        Map map = this.messagesByConversationId;
        Long lValueOf = Long.valueOf(j);
        List listMutableList = CollectionsKt.toMutableList(list3);
        // Put the new messages where the replaced one was, otherwise append them
        if (index >= 0) {
            listMutableList.addAll(index, messages);
        } else {
            listMutableList.addAll(messages);
        }
        // Keeps the first occurrence of each messageId, so on a clash the entry earlier in the
        // list wins. Example: cached [1, 2] plus new [2] appended yields [1, 2] with the cached 2.
        HashSet seen = new HashSet();
        ArrayList result = new ArrayList();
        for (Object obj3 : listMutableList) {
            if (seen.add(Long.valueOf(((ConversationMessage) obj3).getMessageId()))) {
                result.add(obj3);
            }
        }
        map.put(lValueOf, result);
        publishConversation(j);
    }

    @Override
    public List getMessages(long j) {
        return (List) messagesByConversationId.get(Long.valueOf(j));
    }

    // Failed messages that were never accepted by the server carry a negative id
    public List getFailedMessages(long j) {
        List collection;
        // Builds a new filtered list; empty, never null, when nothing is cached for j.
        List<ConversationMessage> list = (List) messagesByConversationId.get(Long.valueOf(j));
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                ConversationMessage message = (ConversationMessage) obj;
                if (message.getMessageStatus() == MessageStatus.ERROR && message.getMessageId() < 0) {
                    arrayList.add(obj);
                }
            }
            collection = arrayList;
        } else {
            collection = null;
        }
        return collection == null ? CollectionsKt.emptyList() : collection;
    }

    /**
     * Sums getNumberOfUnreadMessages over the ConversationInfo entries only; 0 when the
     * conversations value is unset.
     */
    @Override
    public int getUnreadCount() {
        Iterator it;
        List<ConversationInfo> list = (List) getConversationList();
        if (list == null || (it = list.iterator()) == null) {
            return 0;
        }
        int unreadCount = 0;
        while (it.hasNext()) {
            unreadCount += ((ConversationInfo) it.next()).getNumberOfUnreadMessages();
        }
        return unreadCount;
    }

    @Override
    public LiveData observeUpdates() {
        return conversationUpdates;
    }

    @Override
    public void clearErrorConversation() {
        LiveDataExtensionsKt.postOrSetValue(errorConversationId, null);
    }

    /**
     * Sets the matching ConversationInfo's unread count to 0 in place; unknown ids are ignored and
     * nothing is posted to any LiveData here.
     */
    @Override
    public void resetUnread(long j) {
        List<ConversationInfo> list = (List) conversations.getValue();
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (obj instanceof ConversationInfo) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object next = it.next();
                if (((ConversationInfo) next).getConversationId() == j) {
                    found = next;
                    break;
                }
            }
            ConversationInfo conversation = (ConversationInfo) found;
            if (conversation != null) {
                conversation.setNumberOfUnreadMessages(0);
            }
        }
    }

    /**
     * Empties both maps and resets the three LiveData values, but selectedConversationId keeps its
     * value.
     */
    @Override
    public void clearAll() {
        attachments.clear();
        messagesByConversationId.clear();
        LiveDataExtensionsKt.postOrSetValue(conversationUpdates, null);
        LiveDataExtensionsKt.postOrSetValue(conversations, CollectionsKt.emptyList());
        LiveDataExtensionsKt.postOrSetValue(errorConversationId, null);
    }

    /**
     * With z true the messages are appended with no duplicate check. With z false the list becomes
     * the new messages followed by the cached failed ones, keeping the first of each messageId.
     * Example: cached [-3 ERROR, 4], new [4', 5] gives [4', 5, -3].
     */
    @Override
    public void storeMessages(long j, List messages, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messages, "conversationMessages");
        if (z) {
            // Append to the messages already cached
            List list = (List) messagesByConversationId.get(Long.valueOf(j));
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            Map map2 = messagesByConversationId;
            Long lValueOf2 = Long.valueOf(j);
            List listMutableList2 = CollectionsKt.toMutableList(list);
            listMutableList2.addAll(messages);
            map2.put(lValueOf2, listMutableList2);
        } else {
            // Replace the cached messages, keeping the ones that failed to send
            List failedMessages = getFailedMessages(j);
            Map map = messagesByConversationId;
            Long lValueOf = Long.valueOf(j);
            // New messages go first, so on an id clash they win over a cached failed copy.
            List listMutableList = CollectionsKt.toMutableList(messages);
            listMutableList.addAll(failedMessages);
            HashSet seen = new HashSet();
            ArrayList result = new ArrayList();
            for (Object obj : listMutableList) {
                if (seen.add(Long.valueOf(((ConversationMessage) obj).getMessageId()))) {
                    result.add(obj);
                }
            }
            map.put(lValueOf, result);
        }
        publishConversation(j);
    }

    /**
     * Returns the first failed message (ERROR status, negative id) together with its conversation
     * id, or null when there is none. Conversations are visited in HashMap order, which is
     * unspecified, so when several have failures the one returned is not predictable.
     */
    @Override
    public FailedMessageInfo findFailedMessage() {
        Object obj;
        Iterator<Map.Entry<Long, List<ConversationMessage>>> iterator = messagesByConversationId.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<ConversationMessage>> next = iterator.next();
            Iterator it = next.getValue().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // obj is reset to null once a list is exhausted, so the check below only fires
                    // on a real match.
                    obj = null;
                    break;
                }
                obj = it.next();
                ConversationMessage message = (ConversationMessage) obj;
                if (message.getMessageStatus() == MessageStatus.ERROR && message.getMessageId() < 0) {
                    break;
                }
            }
            ConversationMessage message2 = (ConversationMessage) obj;
            if (message2 != null) {
                return new FailedMessageInfo(next.getKey().longValue(), message2);
            }
        }
        return null;
    }

    @Override
    public Long getErrorConversationId() {
        return (Long) errorConversationId.getValue();
    }

    @Override
    public byte[] getAttachment(long j) {
        return (byte[]) attachments.get(Long.valueOf(j));
    }

    /**
     * Adds newConversation, removes every item whose getId equals oldConversationId, and publishes
     * the new list. It then moves the old id's cached messages under the new conversation id and
     * sets errorConversationId to that id. When nothing was cached under the old id, the message
     * map is left untouched.
     */
    @Override
    public void replaceConversation(long oldConversationId, ConversationInfo newConversation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newConversation, "newConversation");
        List listEmptyList = (List) conversations.getValue();
        if (listEmptyList == null) {
            listEmptyList = CollectionsKt.emptyList();
        }
        List listMutableList = CollectionsKt.toMutableList(listEmptyList);
        listMutableList.add(newConversation);
        CollectionsKt.removeAll(listMutableList, new ConversationIdPredicate(oldConversationId));
        setConversations(listMutableList);
        List list = (List) messagesByConversationId.get(Long.valueOf(oldConversationId));
        if (list != null) {
            messagesByConversationId.remove(Long.valueOf(oldConversationId));
            messagesByConversationId.put(Long.valueOf(newConversation.getConversationId()), list);
        }
        LiveDataExtensionsKt.postOrSetValue(errorConversationId, Long.valueOf(newConversation.getConversationId()));
    }

    /**
     * Returns a new list of only the ConversationInfo entries, or null when the conversations
     * value is unset, unlike getActiveConversations, which falls back to empty.
     */
    @Override
    public List getConversationList() {
        ArrayList arrayList;
        List conversationItems = (List) conversations.getValue();
        if (conversationItems != null) {
            arrayList = new ArrayList();
            for (Object obj : conversationItems) {
                if (obj instanceof ConversationInfo) {
                    arrayList.add(obj);
                }
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    @Override
    public void putAttachment(long j, byte[] attachment) {
        if (attachment != null) {
            attachments.put(Long.valueOf(j), attachment);
        }
    }

    @Override
    public void setConversations(List conversations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversations, "conversations");
        LiveDataExtensionsKt.postOrSetValue(this.conversations, conversations);
    }

    /**
     * ConversationInfo entries whose isActive is true; empty when the list is unset.
     */
    @Override
    public List getActiveConversations() {
        List conversationItems = (List) conversations.getValue();
        List conversations = null;
        if (conversationItems != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : conversationItems) {
                if (obj instanceof ConversationInfo) {
                    arrayList.add(obj);
                }
            }
            conversations = arrayList;
        }
        if (conversations == null) {
            conversations = CollectionsKt.emptyList();
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : conversations) {
            if (((ConversationInfo) obj).isActive()) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    @Override
    public LiveData observeErrorConversationId() {
        return errorConversationId;
    }

    @Override
    public void selectConversation(long conversationId) {
        selectedConversationId = conversationId;
    }

    @Override
    public Long getSelectedConversationId() {
        return selectedConversationId;
    }

    /**
     * Raw list value, including entries that are not ConversationInfo; may be null.
     */
    @Override
    public List getConversationsValue() {
        return (List) conversations.getValue();
    }
}
