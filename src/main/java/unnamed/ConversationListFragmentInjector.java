package unnamed;

import nl.melleRa.features.conversations.presentation.list.patient.ConversationsFragment;

/**
 * Injects dependencies into the patient's ConversationsFragment instance it is given.
 */
public interface ConversationListFragmentInjector {
    void injectConversationListFragment(ConversationsFragment fragment);
}
