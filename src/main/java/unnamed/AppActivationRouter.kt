/*
 * Turns activation steps and server states into navigation inside the activity's nav host. Each
 * step maps to a destination and optional arguments. A chosen organisation goes through its own
 * directions, and finishing opens the main screen in a fresh task.
 */
package unnamed

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import nl.melleRa.R
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.views.appactivation.AppActivationActivity
import nl.melleRa.views.main.MainNavigationActivity

/**
 * Shows each activation step in the activity's nav host. A step replaces the one before, so back
 * never returns to a step the server has left.
 */
class AppActivationRouter(private val activity: AppActivationActivity) : ActivationNavigator, FeatureCallback {

    override fun navigateTo(step: LoginStep, message: String?, token: String?) {
        // Without a nav host the request is dropped.
        val navController = NavHostLookup.find(activity) ?: return
        // A missing extra becomes an empty name, which the SMS step's arguments then parse.
        val startProvider = activity.intent?.getStringExtra("intent_start_provider") ?: ""
        val (destination, arguments) = when (step) {
            LoginStep.LOADING -> R.id.loading to null
            LoginStep.ACCEPT_TERMS -> R.id.acceptTermsStep to bundleOf("canAccept" to true)
            LoginStep.SHOW_TERMS -> R.id.acceptTermsStep to bundleOf("canAccept" to false)
            LoginStep.GET_PERSONAL_DATA -> R.id.profile to null
            LoginStep.REGISTER_EMAIL_ADDRESS -> R.id.c to null
            LoginStep.VERIFY_EMAIL_TOKEN -> R.id.e to bundleOf("token" to token)
            LoginStep.VERIFY_EMAIL_PASSWORD -> R.id.password to null
            LoginStep.REGISTER_PHONE_NUMBER -> R.id.d to null
            LoginStep.VERIFY_SMS_TOKEN -> R.id.f to
                AppActivationConfirmPhoneFragmentArgs(AppActivationStartProvider.fromSystemName(startProvider)).toBundle()
            LoginStep.SELECT_ORGANIZATION -> R.id.i to null
            // One destination serves both PIN steps; the setPinCode flag picks setting or
            // checking.
            LoginStep.SET_PIN_CODE -> R.id.pinCode to bundleOf("setPinCode" to true)
            LoginStep.VERIFY_PIN_CODE -> R.id.pinCode to bundleOf("setPinCode" to false)
            LoginStep.DEADLOCK -> R.id.deadlock to bundleOf("message" to message)
            LoginStep.FINISHED -> R.id.finished to null
            LoginStep.REPORT_PROBLEM -> R.id.r to null
            else -> R.id.unknown to null
        }
        // Inclusive pop to the graph's id clears every earlier step before the new one is pushed.
        val options = NavOptions.Builder().setPopUpTo(R.id.nav_app_activation, true).build()
        navController.navigate(destination, arguments, options)
    }

    override fun showState(state: ActivationState) {
        // Progress and any extra error are shown first. The state's info message then travels as
        // the step's message, which only DEADLOCK passes on.
        activity.updateProgress(state.progress)
        state.additionalInfo?.let { activity.showError(it) }
        navigateTo(state.nextStep, state.infoMessage)
    }

    /** The chosen organisation goes to the confirmation step. */
    override fun navigate(item: HealthCareInfo) {
        NavHostLookup.find(activity)?.navigate(AppActivationSelections.create(item))
    }

    override fun close() {
        activity.finish()
    }

    override fun finishActivation() {
        activity.startActivity(
            Intent(activity, MainNavigationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
