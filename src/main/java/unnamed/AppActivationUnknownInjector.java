/*
 * Declares the single call that injects dependencies into an AppActivationUnknownFragment.
 */
package unnamed;

import nl.melleRa.views.appactivation.unknown.AppActivationUnknownFragment;

public interface AppActivationUnknownInjector {
    void inject(AppActivationUnknownFragment fragment);
}
