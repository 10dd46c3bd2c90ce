package unnamed

import com.google.android.material.snackbar.Snackbar
import nl.melleRa.views.appactivation.AppActivationActivity

/**
 * The activation activity's own decisions: a mail token from a link, a PIN reset, back on the
 * reset's SMS step and the menu. It also shows the snackbars posted while the activity is on screen.
 */
class AppActivationPresenter(
    private val activity: AppActivationActivity,
    private val navigator: ActivationNavigator,
    private val generalUserDataRepository: GeneralUserDataRepository
) {
    init {
        EventHub.getInstance().events.observe(activity) { event ->
            if (event is SnackbarEvent && !event.isShown()) {
                event.setShown(true)
                val message = when (event) {
                    is SnackbarEvent.ShowNegativeSnackbar -> event.message
                    is SnackbarEvent.ShowPositiveSnackbar -> event.message
                    is SnackbarEvent.ShowNeutralSnackbar -> event.message
                }
                Snackbar.make(activity.getRootView(), message, Snackbar.LENGTH_LONG).show()
            }
        }
    }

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
