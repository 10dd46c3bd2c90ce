package unnamed;

import nl.melleRa.features.conversations.services.ResendMessagesService;

/**
 * Injects dependencies into the ResendMessagesService instance it is given.
 */
public interface ResendMessagesServiceInjector {
    void injectResendMessagesService(ResendMessagesService service);
}
