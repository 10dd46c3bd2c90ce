/*
 * One entry point that takes the activation activity for injection.
 */
package unnamed;

import nl.melleRa.views.appactivation.AppActivationActivity;

public interface AppActivationActivityInjector {
    void injectAppActivationActivity(AppActivationActivity activity);
}
