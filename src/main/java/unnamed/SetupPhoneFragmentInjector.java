/*
 * Declares one inject method that receives an AppActivationSetupPhoneFragment.
 */
package unnamed;

import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;

public interface SetupPhoneFragmentInjector {

    void inject(AppActivationSetupPhoneFragment fragment);
}
