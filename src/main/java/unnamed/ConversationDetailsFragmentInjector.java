package unnamed;

import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment;

/**
 * Injects dependencies into the patient's ConversationDetailsFragment instance it is given.
 */
public interface ConversationDetailsFragmentInjector {
    void injectConversationDetailsFragment(ConversationDetailsFragment fragment);
}
