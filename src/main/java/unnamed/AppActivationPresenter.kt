package unnamed

import nl.melleRa.views.appactivation.AppActivationActivity

/**
 * The activation activity's own decisions: a mail token from a link, a PIN reset, back on the
 * reset's SMS step and the menu.
 */
class AppActivationPresenter(
    private val activity: AppActivationActivity,
    private val navigator: ActivationNavigator,
    private val generalUserDataRepository: GeneralUserDataRepository
) {
    /** The code from the mail's link goes into the mail step. */
    fun onMailTokenReceived(token: String) {
        navigator.navigateTo(LoginStep.VERIFY_EMAIL_TOKEN, token = token)
    }

    fun onPinCodeResetStarted() {
        generalUserDataRepository.setResettingPincode(true)
    }

    /** Back during a PIN reset gives the reset up. */
    fun onBackPressed() {
        generalUserDataRepository.setResettingPincode(false)
        navigator.close()
    }

    fun onMenuItemSelected() {
        navigator.navigateTo(LoginStep.REPORT_PROBLEM)
    }
}
