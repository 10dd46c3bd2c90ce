package unnamed;

import nl.melleRa.views.login.LoginActivity;

/**
 * Injects dependencies into the LoginActivity instance it is given.
 */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
