/*
 * Callback contract for showing messages and dialogs and for handling back, retry and dismiss
 * actions.
 */
package unnamed;

public interface AppEventListener {

    void showMessage(String message);

    void onBack();

    void onRetry();

    void showDialog(String message);

    void onDismiss();
}
