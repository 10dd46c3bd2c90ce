package unnamed

import java.util.Calendar

/**
 * A row of the conversation list: a conversation or an alert. date orders rows of one type,
 * newest first.
 */
abstract class ConversationListItem(
    open val conversationId: Long,
    open val instanceId: Long,
    instanceName: String,
    open val practitionerId: Long?,
    open val practitionerName: String?,
    open var practitionerImage: ByteArray?,
    open val patientName: String,
    val date: Calendar,
    open val isClosed: Boolean,
    val type: ConversationAlertType,
    open var archivedByPatient: Boolean,
) {
    val id: Long get() = conversationId

    val timestamp: Long get() = date.timeInMillis

    open val isEnabled: Boolean get() = true
}
