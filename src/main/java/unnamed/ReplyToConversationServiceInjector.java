package unnamed;

import nl.melleRa.features.conversations.services.ReplyToConversationService;

/**
 * Injects dependencies into the ReplyToConversationService instance it is given.
 */
public interface ReplyToConversationServiceInjector {
    void injectReplyToConversationService(ReplyToConversationService service);
}
