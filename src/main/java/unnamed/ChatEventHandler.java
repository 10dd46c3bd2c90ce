package unnamed;

/**
 * Handles chat message events and sends the resulting text, attachment, error and update notices
 * to a listener.
 */
public interface ChatEventHandler {
    void setListener(final ChatMessageCallbacks listener);
    void onMessageSent(v9.a message);
    void onMessageDelivered(v9.a message);
    void onMessageRead(v9.a message);
    void onMessageStatusChanged(v9.a message, int i);
    String getMessageText(final f56 uniqueIdString, final qt3.b mediaPeriodId);

    String getConversationId();

    /**
     * Each callback receives the message it concerns.
     */
    interface ChatMessageCallbacks {
        void onTextAdded(v9.a message, final String s);
        void onAttachmentAdded(v9.a message, final String s, final String s2);
        void onError(v9.a message, final String s);
        void onUpdated(v9.a message, final String s, final boolean b);
    }
}
