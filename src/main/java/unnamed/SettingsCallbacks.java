package unnamed;

/**
 * The settings screen's actions, as its fragment and list raise them.
 */
public interface SettingsCallbacks {
    void startObserving();

    void loadSettings();

    void onStop();

    void refresh();

    void onFingerprintEnabled();

    /** A permission was refused; true when the system won't ask for it again. */
    void onStatusChanged(boolean hasNotificationPermission);

    void onItemClicked(SettingsStatusItem item);

    void openAppSettings();
}
