package unnamed;

import java.util.List;

/**
 * Screen contract for a session flow with back and next buttons.
 */
public interface SessionView {
    void showSessionStart();

    LifecycleOwner getPresenterState();
    void onBack();
    void onDone();

    void showError(String message);
    void updateButtons(boolean backEnabled, boolean nextEnabled);

    void openItem(Item item);
    List getItems();
    void showEmpty();

    void removeItem(Item item);
    void dismiss();
}
