package unnamed

import androidx.lifecycle.LiveData

/** The id of the conversation that the first question started, once the server made it. */
class ObserveKccConversationId(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun execute(): LiveData<Long?> = conversationsSessionDataRepository.observeErrorConversationId() as LiveData<Long?>
}
