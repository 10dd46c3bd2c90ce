package unnamed;

import nl.melleRa.views.main.MainNavigationActivity;

/**
 * Injects dependencies into the MainNavigationActivity instance it is given.
 */
public interface MainNavigationActivityInjector {
    void injectMainNavigationActivity(MainNavigationActivity activity);
}
