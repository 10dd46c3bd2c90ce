package unnamed

import nl.melleRa.R

/**
 * Screens that are tracked under a name from the app's texts.
 */
enum class ScreenName(val nameResId: Int) {
    MY_GENERAL_PRACTITIONER(R.string.screen_my_general_practitioner),
    SERVICEANDCONTACT(R.string.screen_service_and_contact),
}
