/*
 * Injects dependencies into an AppActivationPasswordFragment.
 */
package unnamed;

import nl.melleRa.views.appactivation.password.AppActivationPasswordFragment;

public interface PasswordFragmentListener {
    void inject(AppActivationPasswordFragment fragment);
}
