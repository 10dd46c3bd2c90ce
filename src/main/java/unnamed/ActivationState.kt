package unnamed

import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider

/**
 * Where the server says an activation stands: the step to show next, the progress in percent and
 * the server's info text. additionalInfo is the app's own note, such as an expired mail link.
 */
data class ActivationState(
    val nextStep: LoginStep,
    val progress: Int,
    val startingCommand: AppActivationStartProvider,
    val infoMessage: String?,
    val additionalInfo: String?
)
