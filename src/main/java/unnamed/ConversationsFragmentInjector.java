/*
 * Static helpers that assign a presenter and a listener straight into a ConversationsFragment's
 * fields; the listener goes into its resource field.
 */
package unnamed;

import nl.melleRa.features.conversations.presentation.list.pro.ConversationsFragment;

public abstract class ConversationsFragmentInjector {
    public static void injectPresenter(ConversationsFragment fragment, AnalyticsSink presenter) {
        fragment.presenter = presenter;
    }

    public static void injectListener(ConversationsFragment fragment, ConversationListener listener) {
        fragment.resource = listener;
    }
}
