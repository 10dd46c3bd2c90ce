package unnamed;

import nl.melleRa.views.applink.AppLinkActivity;

/**
 * Injects dependencies into the AppLinkActivity instance it is given.
 */
public interface AppLinkActivityInjector {
    void injectAppLinkActivity(AppLinkActivity activity);
}
