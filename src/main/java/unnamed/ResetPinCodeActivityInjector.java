package unnamed;

import nl.melleRa.views.pincode.ResetPinCodeActivity;

/**
 * Injects dependencies into the ResetPinCodeActivity instance it is given.
 */
public interface ResetPinCodeActivityInjector {
    void injectResetPinCodeActivity(ResetPinCodeActivity activity);
}
