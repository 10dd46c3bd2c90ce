package unnamed;

import nl.melleRa.features.authentication.presentation.settings.SettingsFragment;

/**
 * Injects dependencies into the SettingsFragment instance it is given.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
