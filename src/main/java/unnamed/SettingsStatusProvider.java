/*
 * Builds a one-shot snapshot of settings status for the current user. getStatusLiveData reads the
 * user session first; without user info it returns an error resource. Otherwise it assembles
 * groups of status items from permission, device-feature, authentication-preference and
 * dyslexia-mode sources. Each item pairs a SettingsStatusType with its value rendered via
 * String.valueOf.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStatusProvider
{
    private final DeviceFeatureInfoRepository deviceFeatureInfoRepository;
    private final GetAuthenticationTypePreference authenticationTypePreference;
    private final PermissionInfoRepository permissionInfoRepository;
    private final UserSessionDataRepository userSessionDataRepository;
    private final DyslexicModeSetting dyslexicModeEnabled;
    
    /**
     * Each dependency is checked and throws at construction if null, so the builders below never
     * meet null collaborators.
     */
    public SettingsStatusProvider(final DeviceFeatureInfoRepository deviceFeatureInfoRepository, final GetAuthenticationTypePreference authenticationTypePreference, final PermissionInfoRepository permissionInfoRepository, final UserSessionDataRepository userSessionDataRepository, final DyslexicModeSetting dyslexicModeEnabled) {
        Intrinsics.checkNotNullParameter(deviceFeatureInfoRepository, "deviceFeatureInfoRepository");
        Intrinsics.checkNotNullParameter(authenticationTypePreference, "getAuthenticationTypePreference");
        Intrinsics.checkNotNullParameter(permissionInfoRepository, "permissionInfoRepository");
        Intrinsics.checkNotNullParameter(userSessionDataRepository, "userSessionDataRepository");
        Intrinsics.checkNotNullParameter(dyslexicModeEnabled, "dyslexicModeEnabled");
        this.deviceFeatureInfoRepository = deviceFeatureInfoRepository;
        this.authenticationTypePreference = authenticationTypePreference;
        this.permissionInfoRepository = permissionInfoRepository;
        this.userSessionDataRepository = userSessionDataRepository;
        this.dyslexicModeEnabled = dyslexicModeEnabled;
    }
    
    private final SettingsStatusGroup buildPermissionsItems() {
        // Camera comes before microphone; each value is String.valueOf of the repository's
        // permission state.
        return new SettingsStatusGroup(CollectionsKt.listOf(new SettingsStatusItem[] { new SettingsStatusItem(SettingsStatusType.CAMERA, String.valueOf(this.permissionInfoRepository.getCameraPermissionState())), new SettingsStatusItem(SettingsStatusType.MICROPHONE, String.valueOf(this.permissionInfoRepository.getMicrophonePermissionState())) }));
    }
    
    private final SettingsStatusGroup buildDyslexiaModeItems() {
        return new SettingsStatusGroup(CollectionsKt.listOf(new SettingsStatusItem(SettingsStatusType.DYSLEXIA_MODE, String.valueOf(this.dyslexicModeEnabled.isEnabled()))));
    }
    
    /**
     * A missing email-consent entry counts as false, so the item reads "false" unless the setting
     * is stored as true.
     */
    private final SettingsStatusGroup buildEmailNotificationItems(final UserInfo userInfo) {
        final Boolean value = (Boolean)userInfo.getSettings().get(EmailConsentType.ALLOW_RECEIVING_EMAIL_NOTIFICATIONS);
        final boolean allowed = value != null ? value : false;
        return new SettingsStatusGroup(CollectionsKt.listOf(new SettingsStatusItem(SettingsStatusType.EMAIL_NOTIFICATION, String.valueOf(allowed))));
    }
    
    private final SettingsStatusGroup buildFingerprintItems() {
        // Any type other than PIN_CODE, null included, yields "true".
        final SettingsStatusGroup group = new SettingsStatusGroup(CollectionsKt.listOf(new SettingsStatusItem(SettingsStatusType.FINGERPRINT, String.valueOf(this.authenticationTypePreference.getAuthenticationType() != AuthenticationType.PIN_CODE))));
        return group;
    }
    
    private final SettingsStatusGroup buildNotificationDisabledItems() {
        // A single item whose value is an empty string.
        return new SettingsStatusGroup(CollectionsKt.listOf(new SettingsStatusItem(SettingsStatusType.NOTIFICATION_DISABLED_DENIED, "")));
    }
    
    /**
     * Returns a new MutableLiveData holding only its initial value; nothing here posts later
     * updates, so callers must call again for fresh status.
     */
    public final LiveData getStatusLiveData() {
        final UserInfo s = this.userSessionDataRepository.getUserInfo();
        if (s == null) {
            // Error code 1 with no data.
            return new MutableLiveData(Resource.Companion.error(1, "No userinfo", null));
        }
        // Sections that do not apply are null and get filtered out below
        final List l = CollectionsKt.listOf(new SettingsStatusGroup[] { !this.permissionInfoRepository.isNotificationPermissionGranted() ? this.buildNotificationDisabledItems() : null, this.buildPermissionsItems(), this.deviceFeatureInfoRepository.isFingerprintSupported() ? this.buildFingerprintItems() : null, this.buildEmailNotificationItems(s), this.buildDyslexiaModeItems() });
        // Surviving groups keep this order: disabled-notification notice, permissions,
        // fingerprint, email notification, dyslexia mode.
        return new MutableLiveData(Resource.Companion.success(CollectionsKt.filterNotNull(l)));
    }
}
