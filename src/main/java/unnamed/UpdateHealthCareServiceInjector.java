package unnamed;

import nl.melleRa.services.healthcare.UpdateHealthCareService;

/**
 * Injects dependencies into the UpdateHealthCareService instance it is given.
 */
public interface UpdateHealthCareServiceInjector {
    void injectUpdateHealthCareService(UpdateHealthCareService service);
}
