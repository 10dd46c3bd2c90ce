package unnamed;

import nl.melleRa.views.startup.StartupActivity;

/**
 * Injects dependencies into the StartupActivity instance it is given.
 */
public interface StartupActivityInjector {
    void injectStartupActivity(StartupActivity activity);
}
