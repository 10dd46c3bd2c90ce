package unnamed;

/**
 * Where the PIN login goes: the main screen, the PIN reset, or the start after a timed-out session.
 */
public interface LoginNavigation extends PinCodeNavigator {
    void onStart();

    void navigateAfterLogin();

    void navigateToPinCodeReset();

    void navigateAfterSessionTimeout();
}
