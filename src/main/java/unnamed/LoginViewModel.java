/*
 * Drives the login screen on top of the shared PIN-code presenter. onResume clears the reset-PIN
 * flag, sets the title and shows a message that matches the view's stored LoginState. A submitted
 * PIN disables input and goes to the AuthenticationCoordinator. Its LiveData is observed with the
 * view's lifecycle owner, and each emitted Resource reaches handleLoginResult. That method shows
 * loading, navigates on success, or clears the PIN and shows an error. It also sets
 * sessionTimedOut, which decides where onNextClicked leads.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class LoginViewModel extends PinCodePresenter implements LoginPresenter {

    /**
     * The same view and navigator passed to the superclass constructor, held here for this class's
     * own calls.
     */
    private final SetupPinCodeView view3;
    private final LoginNavigator navigator3;

    private final LoginResources resource;
    private final AuthenticationCoordinator loginUser;
    private final ClearResetPinCodeFlag clearResetPinCodeFlag;
    private final ShouldDisplaySecurityJacking shouldDisplaySecurityJacking;
    /**
     * Set by each error or session-timeout result and left unchanged by success and loading; false
     * until the first failure.
     */
    private boolean sessionTimedOut;

    public LoginViewModel(SetupPinCodeView view, LoginNavigator navigator,
                          LoginResources resource, AuthenticationCoordinator loginUser,
                          CheckDeviceIsSecure checkDeviceIsSecure, ClearResetPinCodeFlag clearResetPinCodeFlag,
                          GetHealthCareImage getHealthCareImage, GetPinCode getPinCode,
                          GetAuthenticationTypePreference getAuthenticationPreference, HasFingerprintEnrollmentChanged hasFingerprintEnrollmentChanged,
                          SaveAuthenticationType saveAuthenticationType,
                          SaveAuthenticationTypeAsked saveAuthenticationTypeAsked,
                          SaveDisplaySecurityJacking saveDisplaySecurityJacking, ShouldDisplaySecurityJacking shouldDisplaySecurityJacking,
                          PinCodeValidator validatePinCode) {
        // The authentication type is read once here and passed to the superclass as a value.
        super(view, navigator, resource, getAuthenticationPreference.getAuthenticationType(), checkDeviceIsSecure, getHealthCareImage, getPinCode, hasFingerprintEnrollmentChanged, saveAuthenticationType, saveAuthenticationTypeAsked, saveDisplaySecurityJacking, shouldDisplaySecurityJacking, validatePinCode);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(loginUser, "loginUser");
        Intrinsics.checkNotNullParameter(checkDeviceIsSecure, "checkDeviceIsSecure");
        Intrinsics.checkNotNullParameter(clearResetPinCodeFlag, "clearResetPinCodeFlag");
        Intrinsics.checkNotNullParameter(getHealthCareImage, "getHealthCareImage");
        Intrinsics.checkNotNullParameter(getPinCode, "getPinCode");
        Intrinsics.checkNotNullParameter(getAuthenticationPreference, "getAuthenticationPreference");
        Intrinsics.checkNotNullParameter(hasFingerprintEnrollmentChanged, "hasFingerprintEnrollmentChanged");
        Intrinsics.checkNotNullParameter(saveAuthenticationType, "saveAuthenticationType");
        Intrinsics.checkNotNullParameter(saveAuthenticationTypeAsked, "saveAuthenticationTypeAsked");
        Intrinsics.checkNotNullParameter(saveDisplaySecurityJacking, "saveDisplaySecurityJacking");
        Intrinsics.checkNotNullParameter(shouldDisplaySecurityJacking, "shouldDisplaySecurityJacking");
        Intrinsics.checkNotNullParameter(validatePinCode, "validatePinCode");
        this.view3 = view;
        this.navigator3 = navigator;
        this.resource = resource;
        this.loginUser = loginUser;
        this.clearResetPinCodeFlag = clearResetPinCodeFlag;
        this.shouldDisplaySecurityJacking = shouldDisplaySecurityJacking;
    }

    @Override
    public void onNextClicked() {
        // After a failure carrying the timeout code, the next button follows the timeout route;
        // otherwise, including before any attempt, it leads to PIN reset.
        if (sessionTimedOut) {
            navigator3.navigateAfterSessionTimeout();
        } else {
            navigator3.navigateToPinCodeReset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reset flag is cleared on every resume, before any state message is shown.
        clearResetPinCodeFlag.invoke();
        view3.setTitle(resource.getTitle(), null);
        // LoggedOut, ReviewPrompt and Timeout clear the stored state as they handle it, so they
        // show once. A LoginBlocked state is kept and shown again on each resume until onStop
        // clears it.
        LoginState state = view3.getLoginState();
        if (Intrinsics.areEqual(state, LoginState.LoggedOut.INSTANCE)) {
            view3.clearLoginState();
            view3.showLoggedOutMessage();
        } else if (state instanceof LoginState.LoginBlocked) {
            String message = ((LoginState.LoginBlocked) state).getErrorMessage();
            // A blocked state without its own message falls back to the default error text. That
            // same text goes to both the blocked message and the error with the LOGIN_BLOCKED
            // code.
            if (message == null) {
                message = resource.getDefaultErrorMessage();
            }
            view3.showBlockedMessage(message);
            view3.showError(ErrorType.LOGIN_BLOCKED.getCode(), message);
        } else if (Intrinsics.areEqual(state, LoginState.ReviewPrompt.INSTANCE)) {
            view3.clearLoginState();
            ReviewPrompt.Companion.getInstance().show();
        } else if (Intrinsics.areEqual(state, LoginState.Timeout.INSTANCE)) {
            view3.clearLoginState();
            view3.showSessionTimeoutMessage();
        } else if (Intrinsics.areEqual(state, LoginState.NoMessage.INSTANCE)) {
            Logger.Companion.debug("No message to show to user");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop means any stored state message lasts only while the screen stays
        // started.
        view3.clearLoginState();
    }

    @Override
    public void onPinAccepted(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Each call starts a new request and adds a new observer tied to the view's lifecycle
        // owner. Observers added by earlier calls are not removed here.
        LiveData<Resource<UserInfo>> authenticationTypeLiveData = this.loginUser.refreshUserData(pinCode);
        LifecycleOwner lifecycleOwner = view3.getLifecycleOwner();
        // A Kotlin function object of arity one, which lets the observer reach the private handler
        // through forwardLoginResult.
        final class LoginResultObserver extends Lambda implements Function1 {
            LoginResultObserver() {
                super(1);
            }

            public final void onResult(Resource result) {
                LoginViewModel viewModel = LoginViewModel.this;
                // A null emission fails here instead of reaching the status switch.
                Intrinsics.checkNotNull(result);
                forwardLoginResult(viewModel, result);
            }

            @Override
            public Object invoke(Object o) {
                onResult((Resource) o);
                return Unit.INSTANCE;
            }
        }
        LoginResultObserver callback = new LoginResultObserver();
        authenticationTypeLiveData.observe(lifecycleOwner, new FunctionObserver(callback));
    }

    @Override
    public void submitPinCode(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        // Disables input, then follows the same path as onPinAccepted.
        view3.disableInput();
        onPinAccepted(pinCode);
    }

    // Gives the observer access to the private result handler.
    public static final void forwardLoginResult(LoginViewModel viewModel, Resource result) {
        viewModel.handleLoginResult(result);
    }

    private final void handleLoginResult(Resource result) {
        // Starts true and becomes false unless the code equals LOGIN_TIMEOUT; for example, a null
        // code or the blocked code gives false.
        boolean timedOut = true;
        switch (result.getStatus()) {
            case SUCCESS:
                view3.hideLoading();
                navigator3.navigateAfterLogin();
                break;
            // SESSION_TIMEOUT and ERROR share this branch. Only the result's code sets
            // sessionTimedOut, so a SESSION_TIMEOUT status with another code still counts as not
            // timed out.
            case SESSION_TIMEOUT:
            case ERROR:
                // The entered PIN is cleared on every failure, before any message is chosen.
                updatePinCode("");
                view3.hideLoading();
                Integer code = result.getCode();
                int timeoutCode = ErrorType.LOGIN_TIMEOUT.getCode();
                if (code == null || code != timeoutCode) {
                    timedOut = false;
                }
                this.sessionTimedOut = timedOut;
                // A loaded PIN takes precedence over the timeout check. The flag is reset,
                // authentication is set up again for PIN_CODE, and the PIN error is shown without
                // a code, even for a timeout result.
                if (isPinLoaded()) {
                    setPinLoaded(false);
                    view3.setupAuthentication(5, this.shouldDisplaySecurityJacking.shouldDisplay(), AuthenticationType.PIN_CODE);
                    view3.showError(null, this.resource.getPinCodeErrorMessage());
                } else if (this.sessionTimedOut) {
                    view3.showError(result.getCode(), this.resource.getSessionTimeoutMessage());
                } else {
                    Integer resultCode = result.getCode();
                    int blockedCode = ErrorType.LOGIN_BLOCKED.getCode();
                    // Only the LOGIN_BLOCKED code adds the blocked message; a blocked result then
                    // shows both it and the error below.
                    if (resultCode != null && resultCode == blockedCode) {
                        String blockedMessage = result.getMessage();
                        this.view3.showBlockedMessage(blockedMessage != null ? blockedMessage : this.resource.getDefaultErrorMessage());
                    }
                    PinCodeView pinCodeView = this.view3;
                    Integer errorCode = result.getCode();
                    String message = result.getMessage();
                    // A missing message falls back to the default error text, while the code is
                    // passed on even when null.
                    pinCodeView.showError(errorCode, message == null ? this.resource.getDefaultErrorMessage() : message);
                }
                break;
            case LOADING:
                view3.showLoading();
                break;
            default:
                break;
        }
    }
}
