/*
 * Declares one inject method that receives an AppActivationPinCodeFragment.
 */
package unnamed;

import nl.melleRa.views.appactivation.pincode.AppActivationPinCodeFragment;

public interface PinCodeFragmentInjector {

    void inject(AppActivationPinCodeFragment fragment);
}
