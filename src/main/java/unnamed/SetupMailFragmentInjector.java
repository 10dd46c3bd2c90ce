/*
 * Declares the injection entry point that fills an AppActivationSetupMailFragment's dependencies.
 */
package unnamed;

import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;

public interface SetupMailFragmentInjector {
    void injectSetupMailFragment(AppActivationSetupMailFragment fragment);
}
