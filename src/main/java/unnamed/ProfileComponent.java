/*
 * Injects dependencies into the AppActivationProfileFragment it is given.
 */
package unnamed;

import nl.melleRa.views.appactivation.profile.AppActivationProfileFragment;

public interface ProfileComponent {
    void inject(AppActivationProfileFragment fragment);
}
