package unnamed;

import nl.melleRa.features.conversations.services.SendAttachmentToConversationService;

/**
 * Injects the service that uploads an attachment to a conversation.
 */
public interface SendAttachmentToConversationServiceInjector {
    void injectSendAttachmentToConversationService(SendAttachmentToConversationService service);
}
