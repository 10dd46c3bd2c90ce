package unnamed

import androidx.lifecycle.Observer

/**
 * The archive: the conversations the patient archived, taken from the session's list. The list is
 * loaded when the session has none yet.
 */
class ArchivedConversationPresenter(
    private val view: ConversationListView,
    private val navigator: AvailableClientA,
    private val getAllConversations: ConversationListLoader,
    private val observeConversationList: ObserveConversationList,
) {
    private val loadObserver = Observer<Resource<List<ConversationListItem>>> { }

    private val listObserver = Observer<List<ConversationListItem>> { items ->
        view.showItems(items.filter { it is ConversationInfo && it.archivedByPatient })
    }

    fun start() {
        getAllConversations.loadConversations(false).observeForever(loadObserver)
        observeConversationList.execute().observeForever(listObserver)
    }

    fun stop() {
        observeConversationList.execute().removeObserver(listObserver)
    }

    fun openConversation(item: ConversationInfo) {
        navigator.openConversation(item, true, null)
    }
}
