/*
 * Callbacks a presenter uses to drive a session screen: start, errors, button enabling, items,
 * empty state, completion, back navigation and dismissal.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface SessionView {
    void showSessionStart();

    LifecycleOwner getPresenterState();
    void onBack();
    void onDone();

    void showError(String message);
    void updateButtons(boolean backEnabled, boolean nextEnabled);

    void openItem(FieldInfo item);
    List getItems();
    void showEmpty();

    void removeItem(FieldInfo item);
    void dismiss();
}
