package unnamed;

import nl.melleRa.features.conversations.services.UpdateConversationService;

/**
 * Injects dependencies into the UpdateConversationService instance it is given.
 */
public interface UpdateConversationServiceInjector {
    void injectUpdateConversationService(UpdateConversationService service);
}
