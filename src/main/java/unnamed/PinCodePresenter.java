/*
 * Drives a five-digit PIN entry screen, leaving what to do with an accepted PIN to subclasses.
 * onAttach sets up the view, registers this presenter with it, warns when the device is not
 * secure, observes a healthcare image and shows a fingerprint notice, prompt or setup. Digits from
 * on-screen buttons and hardware key-ups both go through onKeyboardButton into updatePinCode,
 * which stores currentPinCode, shows its length and validates at five characters. A valid PIN
 * reaches onPinAccepted; an invalid one shows an error and resets the entry to empty, and onResume
 * can prefill a stored PIN along the same path.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public abstract class PinCodePresenter implements PinCodeContract {
    private final AuthenticationType authenticationType;
    /**
     * Starts empty and stays non-null, since the setter rejects null; button input keeps it at
     * most five digits.
     */
    private String currentPinCode = "";
    private final CheckDeviceIsSecure deviceSecurityChecker;
    private final HasFingerprintEnrollmentChanged fingerprintChangeChecker;
    private final GetHealthCareImage healthCareImageUseCase;
    /**
     * Set true only by onResume when a stored PIN exists, or through setPinLoaded.
     */
    private boolean pinLoaded;
    private final GetPinCode pinCodeUseCase;
    private final PinCodeValidator validatePinCodeUseCase;
    private final PinCodeResourceProvider resourceProvider;
    private final SaveAuthenticationType saveAuthTypeUseCase;
    private final SaveAuthenticationTypeAsked saveAuthTypeAskedUseCase;
    private final SaveDisplaySecurityJacking saveSecurityJackingUseCase;
    private final ShouldDisplaySecurityJacking shouldDisplaySecurityJackingUseCase;
    private final PinCodeNavigator navigator;
    private final PinCodeView view;

    /**
     * Lets the local observer callback reach the private result handler.
     */
    public static final void onHealthCareResult(PinCodePresenter presenter, Resource health) {
        presenter.handleHealthCareResult(health);
    }

    /**
     * Receives the five-character PIN after the validator reports no problems; the view has
     * already shown it as valid.
     */
    public abstract void onPinAccepted(String pinCode);

    public PinCodePresenter(PinCodeView view, PinCodeNavigator navigator, PinCodeResourceProvider resource, AuthenticationType authenticationType, CheckDeviceIsSecure checkDeviceIsSecure, GetHealthCareImage getHealthCareImage, GetPinCode getPinCode, HasFingerprintEnrollmentChanged hasFingerprintEnrollmentChanged, SaveAuthenticationType saveAuthenticationType, SaveAuthenticationTypeAsked saveAuthenticationTypeAsked, SaveDisplaySecurityJacking saveDisplaySecurityJacking, ShouldDisplaySecurityJacking shouldDisplaySecurityJacking, PinCodeValidator validatePinCode) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
        Intrinsics.checkNotNullParameter(checkDeviceIsSecure, "checkDeviceIsSecure");
        Intrinsics.checkNotNullParameter(getHealthCareImage, "getHealthCareImage");
        Intrinsics.checkNotNullParameter(getPinCode, "getPinCode");
        Intrinsics.checkNotNullParameter(hasFingerprintEnrollmentChanged, "hasFingerprintEnrollmentChanged");
        Intrinsics.checkNotNullParameter(saveAuthenticationType, "saveAuthenticationType");
        Intrinsics.checkNotNullParameter(saveAuthenticationTypeAsked, "saveAuthenticationTypeAsked");
        Intrinsics.checkNotNullParameter(saveDisplaySecurityJacking, "saveDisplaySecurityJacking");
        Intrinsics.checkNotNullParameter(shouldDisplaySecurityJacking, "shouldDisplaySecurityJacking");
        Intrinsics.checkNotNullParameter(validatePinCode, "validatePinCode");
        this.view = view;
        this.navigator = navigator;
        this.resourceProvider = resource;
        this.authenticationType = authenticationType;
        this.deviceSecurityChecker = checkDeviceIsSecure;
        this.healthCareImageUseCase = getHealthCareImage;
        this.pinCodeUseCase = getPinCode;
        this.fingerprintChangeChecker = hasFingerprintEnrollmentChanged;
        this.saveAuthTypeUseCase = saveAuthenticationType;
        this.saveAuthTypeAskedUseCase = saveAuthenticationTypeAsked;
        this.saveSecurityJackingUseCase = saveDisplaySecurityJacking;
        this.shouldDisplaySecurityJackingUseCase = shouldDisplaySecurityJacking;
        this.validatePinCodeUseCase = validatePinCode;
    }

    @Override
    public void setCurrentPinCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currentPinCode = str;
    }

    @Override
    public String getCurrentPinCode() {
        return this.currentPinCode;
    }

    @Override
    public void onAttach() {
        // The 5 passed here must match the length checks in updatePinCode and onKeyboardButton;
        // change all three together or entry and validation fall out of step.
        this.view.setup(5, this.shouldDisplaySecurityJackingUseCase.shouldDisplay(), this.authenticationType);
        this.view.setPresenter(this);
        if (!this.deviceSecurityChecker.isDeviceSecure()) {
            this.view.showDeviceNotSecure();
        }
        // The observer is tied to the view's lifecycle owner, so results arrive only while that
        // owner is active and stop once it is destroyed.
        LiveData data = this.healthCareImageUseCase.getImage();
        LifecycleOwner owner = this.view.getLifecycleOwner();
        final class HealthCareCallback extends Lambda implements Function1 {
            HealthCareCallback() {
                super(1);
            }

            public final void onResult(Resource resource) {
                PinCodePresenter presenter = PinCodePresenter.this;
                Intrinsics.checkNotNull(resource);
                PinCodePresenter.onHealthCareResult(presenter, resource);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        HealthCareCallback callback = new HealthCareCallback();

        data.observe(owner, new FunctionObserver(callback));
        // A changed fingerprint enrollment takes priority over the chosen authentication type;
        // only when it has not changed do the prompt or setup branches run, and other types show
        // nothing further.
        if (this.fingerprintChangeChecker.hasChanged()) {
            this.view.showFingerprintEnrollmentChanged();
        } else if (this.authenticationType == AuthenticationType.FINGERPRINT) {
            this.view.showFingerprintPrompt();
        } else if (this.authenticationType == AuthenticationType.SETUP_FINGERPRINT) {
            // Marks the setup question as asked before the setup view is shown.
            this.saveAuthTypeAskedUseCase.save();
            this.view.showFingerprintSetup();
        }
    }

    @Override
    public void onDetach() {
        this.view.detach();
    }

    @Override
    public void onBack() {
        this.navigator.goBack();
    }

    @Override
    public void onSecurityJackingChanged(boolean displaySecurityJacking) {
        this.saveSecurityJackingUseCase.save(displaySecurityJacking);
    }

    private final void handleHealthCareResult(Resource health) {
        // Only SUCCESS is handled: a null result is ignored silently, a value starting with http
        // (https also matches) is shown, and any other value is logged as a warning, as is any
        // status other than SUCCESS.
        switch (health.getStatus()) {
            case SUCCESS:
                String imageUrl = (String) health.getData();
                if (imageUrl != null) {
                    if (imageUrl.startsWith("http")) {
                        this.view.showHealthCareImage(imageUrl);
                        return;
                    }
                    Logger.Companion.warning("Invalid image url found: " + imageUrl);
                    return;
                }
                return;
            default:
                Logger.Companion.warning("unhandled health care status " + health.getStatus());
                return;
        }
    }

    public void updatePinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Every path that changes the PIN comes through here, so the stored text and the shown
        // length never drift apart.
        setCurrentPinCode(pinCode);
        this.view.showPinLength(pinCode.length());
        // Validation runs only at exactly five characters; e.g. a stored four-character PIN from
        // onResume is shown with length 4 but not checked.
        if (pinCode.length() == 5) {
            validatePin(pinCode);
        }
    }

    public void validatePin(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // An empty validator result means no problems were found; any entry counts as invalid.
        if (this.validatePinCodeUseCase.validatePinCode(pinCode).isEmpty()) {
            this.view.showPinValid();
            onPinAccepted(pinCode);
            return;
        }
        this.view.showError(null, this.resourceProvider.getInvalidPinCodeMessage());
        // Resetting through updatePinCode clears the entry and shows length 0; length 0 does not
        // trigger another validation, so this cannot loop.
        updatePinCode("");
    }

    public final boolean isPinLoaded() {
        return this.pinLoaded;
    }

    public final void setPinLoaded(boolean z) {
        this.pinLoaded = z;
    }

    public final PinCodeValidator getPinCodeValidator() {
        return this.validatePinCodeUseCase;
    }

    @Override
    public void onResume() {
        String pin = this.pinCodeUseCase.getPinCode();
        // With no stored PIN nothing changes; with one, pinLoaded is set before updatePinCode,
        // which validates it at once if it has five characters.
        if (pin != null) {
            this.pinLoaded = true;
            updatePinCode(pin);
        }
    }

    @Override
    public void onKeyboardButton(KeyboardButton keyboardButtonEnum) {
        Intrinsics.checkNotNullParameter(keyboardButtonEnum, "keyboardButtonEnum");
        // The digit appended below is the button's ordinal, so entered digits rely on BUTTON_0 to
        // BUTTON_9 being declared in that order; e.g. with pin "12" a button of ordinal 3 gives
        // "123".
        int buttonCode = keyboardButtonEnum.ordinal();
        if (keyboardButtonEnum == KeyboardButton.BUTTON_FINGERPRINT) {
            this.view.showFingerprintPrompt();
        } else if (buttonCode == KeyboardButton.BUTTON_CLEAR.ordinal()) {
            // Clear on an empty PIN drops nothing but still refreshes the view with length 0.
            if (getCurrentPinCode().length() > 0) {
                setCurrentPinCode(StringsKt.dropLast(getCurrentPinCode(), 1));
            }
            updatePinCode(getCurrentPinCode());
        } else if (getCurrentPinCode().length() < 5) {
            // Digits beyond five are ignored, so after a valid PIN is accepted further presses
            // change nothing.
            updatePinCode(getCurrentPinCode() + buttonCode);
        }
    }

    @Override
    public void onFingerprintToggled(boolean isFingerprintToggled) {
        // The choice is saved before the prompt is shown; turning fingerprint off only saves.
        saveAuthTypeUseCase.save(isFingerprintToggled);
        if (isFingerprintToggled) {
            this.view.showFingerprintPrompt();
        }
    }

    /**
     * Key down, long press and multiple-key events are reported as not handled, so they pass on to
     * other handlers; only onKeyUp acts on keys.
     */
    @Override // android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override // android.view.KeyEvent.Callback
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override // android.view.KeyEvent.Callback
    public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
        return false;
    }

    @Override // android.view.KeyEvent.Callback
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Digit and numpad digit keys press the matching button, the delete key clears.
        switch (keyCode) {
            case 7:
            case 144:
                onKeyboardButton(KeyboardButton.BUTTON_0);
                break;
            case 8:
            case 145:
                onKeyboardButton(KeyboardButton.BUTTON_1);
                break;
            case 9:
            case 146:
                onKeyboardButton(KeyboardButton.BUTTON_2);
                break;
            case 10:
            case 147:
                onKeyboardButton(KeyboardButton.BUTTON_3);
                break;
            case 11:
            case 148:
                onKeyboardButton(KeyboardButton.BUTTON_4);
                break;
            case 12:
            case 149:
                onKeyboardButton(KeyboardButton.BUTTON_5);
                break;
            case 13:
            case 150:
                onKeyboardButton(KeyboardButton.BUTTON_6);
                break;
            case 14:
            case 151:
                onKeyboardButton(KeyboardButton.BUTTON_7);
                break;
            case 15:
            case 152:
                onKeyboardButton(KeyboardButton.BUTTON_8);
                break;
            case 16:
            case 153:
                onKeyboardButton(KeyboardButton.BUTTON_9);
                break;
            case 67:
                onKeyboardButton(KeyboardButton.BUTTON_CLEAR);
                break;
            default:
                // Unmapped keys return false so the system or other views can still handle them;
                // mapped keys return true after one button press.
                return false;
        }
        return true;
    }
}
