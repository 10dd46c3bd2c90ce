package unnamed;

/**
 * Where a PIN screen goes back to.
 */
public interface PinCodeNavigator {
    void goBack();
}
