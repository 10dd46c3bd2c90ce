/*
 * Routes an incoming deep link to a screen. handleDeepLink reads the link from the view, tries
 * each link kind allowed by the user's registration state, and opens the startup screen if none
 * applies. Each handler takes the link's last path segment as its id or token, using an empty
 * string when the path has none.
 */
package unnamed

import android.net.Uri
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider

class DeepLinkPresenter(
    private val view: DeepLinkView,
    private val navigator: DeepLinkNavigator,
    private val hasUserRegistered: HasUserRegisteredUseCase,
    private val isResettingPinCode: IsResettingPinCodeUseCase
) : DeepLinkContract {

    override fun handleDeepLink() {
        // Resetting the PIN counts as not registered only for verify-email links; patient, start
        // and activation links check registration alone.
        val hasRegistered = hasUserRegistered.invoke()
        val registered = hasRegistered && !isResettingPinCode.invoke()

        val data = view.getDeepLinkUri()

        // The first match wins, so order matters. Matching is a case-insensitive substring test on
        // the path, but "start" must be a whole segment (so "/startup" is not a start link). A path
        // with both a "start" segment and "appActivation" opens the email start flow.
        val handled =
            (hasRegistered && handleIfPatientDetailLink(data)) ||
                (!hasRegistered && handleIfStartLink(data)) ||
                (!hasRegistered && handleIfAppActivationLink(data)) ||
                (!registered && handleIfVerifyEmailLink(data))

        // Also reached when the view gives no link, since every matcher returns false on null.
        if (!handled) {
            navigator.openStartup()
        }
    }

    private fun handleIfAppActivationLink(uri: Uri?): Boolean {
        return when {
            uri != null && uri.path?.contains("appActivation", ignoreCase = true) == true -> {
                handleAppActivationLink(uri)
                true
            }
            else -> false
        }
    }

    private fun handleAppActivationLink(uri: Uri) {
        val activationNumber = uri.lastPathSegment.orEmpty()
        // The provider comes from the view, unlike the start link, which always uses the email
        // provider.
        navigator.openAppActivationWithProvider(view.getAppActivationProvider(), activationNumber)
    }

    private fun handleEmailStartLink(uri: Uri) {
        val activationNumber = uri.lastPathSegment.orEmpty()
        navigator.openAppActivationWithProvider(AppActivationStartProvider.EMAIL.systemName, activationNumber)
    }

    private fun handleIfStartLink(uri: Uri?): Boolean {
        return when {
            uri != null && uri.pathSegments.any { it.equals("start", ignoreCase = true) } -> {
                handleEmailStartLink(uri)
                return true
            }
            else -> false
        }
    }

    private fun handleVerifyEmailLink(uri: Uri) {
        val token = uri.lastPathSegment.orEmpty()
        // The token from a path such as .../verifyemailaddress/abc goes to app activation without
        // a provider.
        navigator.openAppActivation(token)
    }

    private fun handleIfVerifyEmailLink(uri: Uri?): Boolean {
        return when {
            uri != null && uri.path?.contains("verifyemailaddress", ignoreCase = true) == true -> {
                handleVerifyEmailLink(uri)
                return true
            }

            else -> false
        }
    }

    private fun handlePatientDetailLink(uri: Uri) {
        val patientId = uri.lastPathSegment.orEmpty()
        // For /portaal/new/patient/detail/42 this opens the conversation "42".
        navigator.openConversation(patientId)
    }

    private fun handleIfPatientDetailLink(uri: Uri?): Boolean {
        return when {
            uri != null && uri.path?.contains("portaal/new/patient/detail", ignoreCase = true) == true -> {
                handlePatientDetailLink(uri)
                return true
            }
            else -> false
        }
    }
}
