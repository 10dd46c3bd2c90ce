/*
 * Drives the settings screen. It loads grouped setting items through a LiveData of Resource, keeps
 * the last successful list in settings, and shows that list through the view. startObserving ties
 * reloading to a Boolean LiveData and reloads on every emission. Item clicks are dispatched by
 * type to toggles for dyslexia mode, email notification and fingerprint, to permission requests,
 * or to the app settings screen.
 */
package unnamed;

import android.os.Build;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter implements SettingsCallbacks {

    private final ScreenCallbacks view;
    private final SettingsNavigator navigator;
    private final SessionTimeoutPresenter timeoutPresenter;
    private final DyslexicModeSetting dyslexicModeEnabled;
    private final FingerprintUseCase fingerprintAuthenticationEnabled;
    private final SettingsStatusProvider getSettings;
    private final ObserveSettingsUseCase observeSettings;
    /**
     * Holds the last list shown after a successful load; it starts empty so that markItemChecked
     * has something to walk before the first load.
     */
    private List settings;

    public SettingsPresenter(ScreenCallbacks view, SettingsNavigator navigator, SessionTimeoutPresenter timeoutPresenter,
            DyslexicModeSetting dyslexicModeEnabled, FingerprintUseCase fingerprintAuthenticationEnabled,
            SettingsStatusProvider getSettings, ObserveSettingsUseCase observeSettings) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(timeoutPresenter, "timeoutPresenter");
        Intrinsics.checkNotNullParameter(dyslexicModeEnabled, "dyslexicModeEnabled");
        Intrinsics.checkNotNullParameter(fingerprintAuthenticationEnabled, "fingerprintAuthenticationEnabled");
        Intrinsics.checkNotNullParameter(getSettings, "getSettings");
        Intrinsics.checkNotNullParameter(observeSettings, "observeSettings");
        this.view = view;
        this.navigator = navigator;
        this.timeoutPresenter = timeoutPresenter;
        this.dyslexicModeEnabled = dyslexicModeEnabled;
        this.fingerprintAuthenticationEnabled = fingerprintAuthenticationEnabled;
        this.getSettings = getSettings;
        this.observeSettings = observeSettings;
        this.settings = CollectionsKt.emptyList();
    }

    private final void handleResource(Resource resource) {
        Resource.ResourceStatus status = resource.getStatus();
        switch (status) {
            case SUCCESS:
                List data = (List) resource.getData();
                // A success without data is shown as an empty list, which replaces whatever was
                // displayed.
                if (data == null) {
                    data = CollectionsKt.emptyList();
                }
                this.settings = data;
                this.view.showItems(data);
                break;
            case ERROR:
                this.view.showMessage(resource.getMessage());
                break;
            case LOADING:
                this.view.showLoadingState();
                break;
            case SESSION_TIMEOUT:
                this.timeoutPresenter.handleTimeout();
                break;
        }
    }

    private final void toggleDyslexiaMode(SettingsStatusItem item) {
        // parseBoolean is true only for "true" in any letter case, so a null or other value counts
        // as off and toggles to on; for example, "TRUE" becomes false.
        boolean z = !Boolean.parseBoolean(item.getValue());
        this.dyslexicModeEnabled.setEnabled(z);
        this.view.recreateScreen();
    }

    private final void toggleEmailNotification(SettingsStatusItem item) {
        boolean z = !Boolean.parseBoolean(item.getValue());
        // The navigator receives the item and the inverted value, and the local list is then
        // updated and redrawn without waiting for a reload.
        this.navigator.onEmailNotificationToggled(item, z);
        markItemChecked(item);
    }

    private final void toggleFingerprint(SettingsStatusItem item) {
        // Below API 24, a fingerprint click does nothing.
        if (Build.VERSION.SDK_INT >= 24) {
            // When the current value is not "true", only the view's onRetry is called; switching
            // fingerprint on is written in onFingerprintEnabled. When the value is "true", it is
            // switched off here. Both paths reload.
            if (!Boolean.parseBoolean(item.getValue())) {
                this.view.onRetry();
                loadSettings();
                return;
            }
            this.fingerprintAuthenticationEnabled.setEnabled(false);
            loadSettings();
        }
    }

    private final void handlePermission(SettingsStatusItem item) {
        // This is an exact, case-sensitive match on "true". Any other value requests the camera or
        // microphone permission, and other types do nothing.
        if (Intrinsics.areEqual(item.getValue(), "true")) {
            this.view.showPermissionAlreadyGranted();
        } else if (item.getType() == SettingsStatusType.CAMERA) {
            this.view.requestCameraPermission();
        } else if (item.getType() == SettingsStatusType.MICROPHONE) {
            this.view.requestMicrophonePermission();
        }
    }

    // Marks the item of the same type in every section as checked and redraws the list.
    private final void markItemChecked(SettingsStatusItem item) {
        for (Object section : this.settings) {
            Object match = null;
            // Only the first item of the matching type in each section is marked, and sections
            // without one are skipped.
            for (Object candidate : ((SettingsStatusGroup) section).getItems()) {
                if (((SettingsStatusItem) candidate).getType() == item.getType()) {
                    match = candidate;
                    break;
                }
            }
            SettingsStatusItem matchingSettingItem = (SettingsStatusItem) match;
            if (matchingSettingItem != null) {
                matchingSettingItem.setChecked(true);
            }
        }
        this.view.showItems(this.settings);
    }

    @Override
    public void startObserving() {
        // Every value emitted by this LiveData triggers loadSettings; the Boolean itself is not
        // read.
        LiveData settingsLiveData = this.observeSettings.observe();
        LifecycleOwner state = this.view.getState();
        Observer observer = new SettingsObserverAdapter(new Function1() {
            public final void invoke(Boolean it) {
                loadSettings();
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Boolean) p1);
                return Unit.INSTANCE;
            }
        });
        // Bound to the view's lifecycle owner, so observation ends when that owner is destroyed.
        settingsLiveData.observe(state, (Observer) observer);
    }

    @Override
    public void loadSettings() {
        // Each call registers another observer on whatever LiveData getStatusLiveData returns, so
        // repeated reloads, including those from startObserving, add more observers.
        LiveData statusLiveData = this.getSettings.getStatusLiveData();
        LifecycleOwner state = this.view.getState();
        Observer observer = new SettingsObserverAdapter(new Function1() {
            public final void invoke(Resource resource) {
                handleResource(resource);
            }

            @Override
            public Object invoke(Object p1) {
                // Erased bridge that Kotlin calls; it casts to Resource and returns Unit.
                invoke((Resource) p1);
                return Unit.INSTANCE;
            }
        });
        statusLiveData.observe(state, (Observer) observer);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void refresh() {
        loadSettings();
    }

    @Override
    public void onFingerprintEnabled() {
        // Fingerprint is stored as enabled, and the list is reloaded to show the change.
        this.fingerprintAuthenticationEnabled.setEnabled(true);
        loadSettings();
    }

    @Override
    public void onStatusChanged(boolean hasNotificationPermission) {
        // True shows the denied dialog without reloading; false reloads the settings.
        if (hasNotificationPermission) this.view.showPermissionDeniedDialog(); else loadSettings();
    }

    @Override
    public void onItemClicked(SettingsStatusItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        SettingsStatusType type = item.getType();
        // CAMERA and MICROPHONE share handlePermission, and NOTIFICATION_DISABLED_DENIED opens the
        // app settings; types not listed here are ignored.
        switch (type) {
            case EMAIL_NOTIFICATION:
                toggleEmailNotification(item);
                break;
            case NOTIFICATION_DISABLED_DENIED:
                this.navigator.openAppSettings();
                break;
            case CAMERA:
                handlePermission(item);
                break;
            case MICROPHONE:
                handlePermission(item);
                break;
            case DYSLEXIA_MODE:
                toggleDyslexiaMode(item);
                break;
            case FINGERPRINT:
                toggleFingerprint(item);
                break;
        }
    }

    @Override
    public void openAppSettings() {
        this.navigator.openAppSettings();
    }
}
