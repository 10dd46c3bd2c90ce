/*
 * View contract for PIN setup that adds to PinCodeView calls for login state, messages, errors,
 * completion and disabling input.
 */
package unnamed;

public interface SetupPinCodeView extends PinCodeView {
    LoginState getLoginState();

    void showCodeInput();

    void showMessage(String str);

    void showPinCodeError();

    void showSetupComplete();

    void clearLoginState();

    void showLoggedOutMessage();

    void showBlockedMessage(String message);

    void showSessionTimeoutMessage();

    void disableInput();

    /**
     * Configures authentication from the PIN length, a display flag and the authentication type.
     */
    void setupAuthentication(int pinLength, boolean displaySecurityJacking, AuthenticationType authenticationType);
}
