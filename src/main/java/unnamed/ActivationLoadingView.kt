package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider

/**
 * The first activation step: it starts the activation the way the activity was opened.
 */
interface ActivationLoadingView {
    fun getLifecycleOwner(): LifecycleOwner

    fun showLoading()

    fun showError(errorCode: Int?, message: String?)

    /** The start token of a mail link, if the activation came from one. */
    fun getToken(): String?

    fun getStartProvider(): AppActivationStartProvider

    fun getStep(): LoginStep

    fun setUpAccessibility()
}
