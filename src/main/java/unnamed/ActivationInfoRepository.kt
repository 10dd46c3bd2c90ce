/*
 * Declares the activation's server calls, each suspending and returning a Resource. Most wrap the
 * next ActivationState; getStateOfUserData wraps a UserVerificationState, and reportProblem wraps
 * a Boolean.
 */
package unnamed

import java.util.Calendar
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider

/**
 * The server's activation steps. Each step answers with the next ActivationState.
 */
interface ActivationInfoRepository {
    /**
     * ActivationLoadingPresenter passes the view's mail-link token and the push credentials here,
     * and either may be null.
     */
    suspend fun startActivation(
        activationStartProvider: AppActivationStartProvider,
        emailToken: String?,
        credentials: ActivationCredentials?
    ): Resource<ActivationState>

    /**
     * AcceptTermsPresenter passes the id of the TermsAndConditionInfo it showed.
     */
    suspend fun acceptTerms(termsId: Int): Resource<ActivationState>

    suspend fun forgotAuthentication(): Resource<ActivationState>

    suspend fun resetAuthentication(): Resource<ActivationState>

    suspend fun getStateOfUserData(): Resource<UserVerificationState>

    suspend fun registerPersonalData(firstName: String, initials: String, lastName: String, birthDate: Calendar): Resource<ActivationState>

    suspend fun registerEmail(email: String): Resource<ActivationState>

    suspend fun verifyEmailToken(emailToken: String): Resource<ActivationState>

    suspend fun registerPassword(password: String): Resource<ActivationState>

    suspend fun registerPhoneNumber(phoneNumber: String): Resource<ActivationState>

    suspend fun verifySmsToken(smsToken: String): Resource<ActivationState>

    suspend fun registerOrganization(organizationId: Long): Resource<ActivationState>

    suspend fun registerPinCode(pinCode: String): Resource<ActivationState>

    /**
     * verifyPinCode answers with an ActivationState, like the register calls, and not with a yes
     * or no.
     */
    suspend fun verifyPinCode(pinCode: String): Resource<ActivationState>

    suspend fun reportProblem(message: String, name: String, email: String, phoneNumber: String): Resource<Boolean>
}
