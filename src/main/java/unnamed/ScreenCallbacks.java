package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * The settings screen as its presenter sees it: its states, its dialogs, the permission requests and
 * the fingerprint prompt (onRetry).
 */
public interface ScreenCallbacks {
    LifecycleOwner getState();

    void showPermissionAlreadyGranted();
    void requestCameraPermission();
    void showLoadingState();
    void recreateScreen();
    void showPermissionDeniedDialog();
    void requestMicrophonePermission();

    void showItems(List items);

    void showMessage(String message);

    void onRetry();
}
