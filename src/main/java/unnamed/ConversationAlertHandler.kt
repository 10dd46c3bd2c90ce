package unnamed

/** The action of an alert: a dismissible alert is put away for good. */
class ConversationAlertHandler(private val conversationUserDataRepository: ConversationUserDataRepository) {
    fun handle(alert: AlertData) {
        if (alert.isDismissible) {
            conversationUserDataRepository.dismissAlert(alert.alertId)
        }
    }
}
