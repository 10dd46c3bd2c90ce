package unnamed

/** A list of conversations that its presenter fills, such as the archive. */
interface ConversationListView {
    fun showItems(items: List<ConversationListItem>)
}
