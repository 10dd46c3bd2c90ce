package unnamed;

import java.util.List;

/**
 * Callbacks a screen implements for lifecycle, loading, items, messages and retry.
 */
public interface ScreenCallbacks {
    LifecycleOwner getState();

    void onDismiss();
    void onBack();
    void onStart();
    void onStop();
    void showLoading();
    void hideLoading();

    void showItems(List items);

    void showMessage(String message);

    void onRetry();
}
