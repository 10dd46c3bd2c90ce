package unnamed;

import android.view.KeyEvent;

/**
 * What a PIN screen calls on its presenter: the keypad, hardware keys and the screen's lifecycle.
 */
public interface PinCodeContract extends KeyEvent.Callback {
    void setCurrentPinCode(String pinCode);

    String getCurrentPinCode();

    void onAttach();

    void onDetach();

    void onBack();

    void onSecurityJackingChanged(boolean displaySecurityJacking);

    void onResume();

    default void onStop() {
    }

    void onKeyboardButton(KeyboardButton button);

    void onFingerprintToggled(boolean isFingerprintToggled);
}
