package unnamed;

import nl.melleRa.features.conversations.presentation.archive.ArchivedConversationListFragment;

/**
 * Injects dependencies into the ArchivedConversationListFragment instance it is given.
 */
public interface ArchivedConversationListFragmentInjector {
    void injectArchivedConversationListFragment(ArchivedConversationListFragment fragment);
}
