package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A message row; a payload rebinds only its search highlight. */
class ConversationViewHolder(val binding: ConversationItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindPayload(searchText: String) {
        binding.message.highlightedWord = searchText
        binding.messageLocal.highlightedWord = searchText
    }
}

/** The search text a row is rebound with. */
class ConversationPayload(val payload: String)
