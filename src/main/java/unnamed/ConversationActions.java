/*
 * Actions a conversation view can request: toggling loading, sending text, images or attachments,
 * deleting messages or marking them read by id list, handling single attachments, editing a
 * message and clearing input.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;

public interface ConversationActions {
   void showLoading();

   void hideLoading();

   /**
    * replyToId is a boxed Long, so callers can pass null.
    */
   void sendText(long conversationId, Long replyToId, String text);

   void attachImage(long conversationId, Long replyToId, Uri imageUri);

   void sendAttachment(long conversationId, Long replyToId, ConversationAttachment attachment);

   void deleteMessages(long conversationId, List messageIds);

   void retryAttachment(ConversationAttachment attachment);

   void removeAttachment(ConversationAttachment attachment);

   void downloadAttachment(ConversationAttachment attachment);

   void openAttachment(ConversationAttachment attachment);

   void editMessage(ConversationMessage message, ConversationAttachment attachment);

   void markAsRead(long conversationId, List messageIds);

   void clearInput();
}
