/*
 * Receives a screen's outcomes: an id on selection, or a cancel or retry request.
 */
package unnamed;

public interface ScreenCallback {
    void onSelect(String id);

    void onCancel();

    void onRetry();
}
