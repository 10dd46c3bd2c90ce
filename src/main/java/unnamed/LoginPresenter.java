package unnamed;

/**
 * The PIN login's presenter: the screen's action button and a PIN given at once.
 */
public interface LoginPresenter extends PinCodeContract {
    void onNextClicked();

    void submitPinCode(String pinCode);
}
