/*
 * Declares what a playback session manager offers: it is told when a message is sent, delivered or
 * read or its status changes, and it gives a message's text and the conversation id.
 */
package unnamed;

public interface PlaybackSessionManager {
    void setListener(final ChatMessageCallbacks listener);
    void onMessageSent(AnalyticsListener.a message);
    void onMessageDelivered(AnalyticsListener.a message);
    void onMessageRead(AnalyticsListener.a message);
    void onMessageStatusChanged(AnalyticsListener.a message, int i);
    String getMessageText(final Timeline uniqueIdString, final MediaSource.b mediaPeriodId);

    String getConversationId();

    /**
     * Callbacks for the listener passed to setListener; each one gets the message it concerns.
     */
    interface ChatMessageCallbacks {
        void onTextAdded(AnalyticsListener.a message, final String s);
        void onAttachmentAdded(AnalyticsListener.a message, final String s, final String s2);
        void onError(AnalyticsListener.a message, final String s);
        void onUpdated(AnalyticsListener.a message, final String s, final boolean b);
    }
}
