/*
 * Sets the activityView field of an AppActivationUnknownFragment to the given ActivityView, with
 * no checks.
 */
package unnamed;

import nl.melleRa.views.appactivation.unknown.AppActivationUnknownFragment;

public abstract class AppActivationUnknownFragmentInjector {
    public static void inject(AppActivationUnknownFragment fragment, ActivityView activityView) {
        fragment.activityView = activityView;
    }
}
