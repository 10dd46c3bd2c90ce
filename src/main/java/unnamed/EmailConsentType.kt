/*
 * Names the single email consent kind and pairs it with a fixed label.
 */
package unnamed

enum class EmailConsentType(private val label: String) {
    ALLOW_RECEIVING_EMAIL_NOTIFICATIONS("AllowReceivingEmailNotifications");

    companion object
}
