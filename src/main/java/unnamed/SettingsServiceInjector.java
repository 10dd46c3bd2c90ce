package unnamed;

import nl.melleRa.features.authentication.services.settings.SendSettingsItemService;

/**
 * Injects dependencies into the SendSettingsItemService instance it is given.
 */
public interface SettingsServiceInjector {
    void injectSendSettingsItemService(SendSettingsItemService service);
}
