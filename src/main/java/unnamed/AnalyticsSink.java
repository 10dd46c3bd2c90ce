/*
 * Defines an analytics back end's contract: begin and finish calls, logging of events, errors,
 * screens and pairs, plus flush and reset.
 */
package unnamed;

public interface AnalyticsSink {
    void addListener(ConversationInfo info);

    void begin();

    void finish();

    String formatDuration(long duration);

    void logError(String message);

    void logEvent(ConversationListItem item);

    void logPair(String key, String value);

    void logScreen(String screen);

    void flush();

    void reset();
}
