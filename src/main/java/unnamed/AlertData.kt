package unnamed

import java.util.Calendar

/**
 * A notice of the hospital shown above the conversations. A dismissed alert is no longer shown.
 */
class AlertData(
    val alertId: String,
    val sentFromDate: Calendar?,
    val sentToDate: Calendar?,
    val isDismissible: Boolean,
    val isDismissedByUser: Boolean,
    val alertType: AlertType,
    val sourceType: MismatchType,
    val title: String,
    val text: String,
) : ConversationListItem(0L, 0L, "", null, null, null, "", sentFromDate ?: Calendar.getInstance(), false,
    ConversationAlertType.ALERT, false) {

    val hasAction: Boolean get() = isDismissible

    override val isEnabled: Boolean get() = !isDismissedByUser
}
