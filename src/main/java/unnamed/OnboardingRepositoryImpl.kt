/*
 * Carries out each onboarding and activation step against the remote API and turns the network
 * results into Resource values for callers. Each public step reads the current device from
 * apiRepository, puts it into a request body together with the step's input, and sends it through
 * apiRepository.sendRequest to a bdApi endpoint. Most steps pass the result to
 * handleActivationResponse, which stores any returned user id and maps the body to an
 * ActivationState. On error code 11001 it calls runActivation again, using the provider that the
 * last startActivation call recorded in startProvider. runActivation picks the request body and
 * the endpoint from that provider and may register a push token before it maps the result.
 */
package unnamed

import android.content.Context
import nl.melleRa.R
import java.util.Calendar
import nl.melleRa.features.authentication.data.onboarding.models.AcceptTermsRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.ActivationResponseBody
import nl.melleRa.features.authentication.data.onboarding.models.ForgotAuthenticationRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.GetStateOfUserDataRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.GetStateOfUserDataResponseBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterEmailRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterOrganizationRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPasswordRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPersonalDataRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPhoneNumberRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPinCodeRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.RegisterPushTokenRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.ReportProblemRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.ReportProblemResponseBody
import nl.melleRa.features.authentication.data.onboarding.models.StartActivationRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.VerifyEmailTokenRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.VerifyPinCodeRequestBody
import nl.melleRa.features.authentication.data.onboarding.models.VerifySmsTokenRequestBody
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider.APP
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider.EMAIL
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider.PINCODE_RESET
import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider.RELOAD

/**
 * Context is used only to build error Resources and to read the expired-link message;
 * generalUserDataRepository receives the user id from every activation response that goes through
 * handleActivationResponse.
 */
class OnboardingRepositoryImpl(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
    private val generalUserDataRepository: GeneralUserDataRepository
) : ActivationInfoRepository {

    /**
     * Shared across calls and overwritten by every startActivation. Until the first start it stays
     * APP, so a 11001 restart before any start goes to the plain start endpoint with no email
     * token.
     */
    private var startProvider = AppActivationStartProvider.APP

    /**
     * Each step makes one getDevice call and uses the result twice, as deviceId and as the full
     * deviceInfo, so both fields describe the same device in one request.
     */
    override suspend fun acceptTerms(termsId: Int): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            AcceptTermsRequestBody(deviceId = device.deviceId, termsId = termsId, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::acceptTerms
        ).handleActivationResponse()
    }

    override suspend fun forgotAuthentication(): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            ForgotAuthenticationRequestBody(deviceId = device.deviceId, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::forgotAuthentication
        ).handleActivationResponse()
    }

    /**
     * Bypasses handleActivationResponse, so no user id is stored and error 11001 does not restart
     * activation here. A verification flag that is missing from the body counts as false, so a
     * body with only emailIsVerified = true gives UserVerificationState(true, false).
     */
    override suspend fun getStateOfUserData(): Resource<UserVerificationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            GetStateOfUserDataRequestBody(deviceId = device.deviceId, deviceInfo = device),
            GetStateOfUserDataResponseBody::class.java,
            bdApi::getStateOfUserData
        ).let { response ->
            if (response.hasResponseBody()) {
                // If hasResponseBody passes but responseBody is still null, the elvis branch
                // returns PARSE_ERROR with no message instead of a success.
                response.responseBody?.let {
                    Resource.success(
                        UserVerificationState(
                            it.emailIsVerified ?: false,
                            it.phoneIsVerified ?: false
                        )
                    )
                } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
            } else
                Resource.error(context, response.errorType, response.errorMessage)
        }
    }

    /**
     * Same send-and-map pattern as acceptTerms; the raw pin code is placed in the body as given.
     */
    override suspend fun registerPinCode(pinCode: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterPinCodeRequestBody(deviceId = device.deviceId, pinCode = pinCode, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::registerPinCode
        ).handleActivationResponse()
    }

    override suspend fun registerPassword(password: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterPasswordRequestBody(deviceId = device.deviceId, password = password, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::registerPassword
        ).handleActivationResponse()
    }

    /**
     * The birth date is the only argument that is transformed before sending; the initials
     * argument is sent in the lastNamePrefix field.
     */
    override suspend fun registerPersonalData(
        firstName: String,
        initials: String,
        lastName: String,
        birthDate: Calendar
    ): Resource<ActivationState> {
        // BD_API_DATE_FORMAT orders the fields as day, month and four-digit year, so 5 March 1990
        // is written as 05-03-1990.
        val formattedBirthDate = DateFormatter.format(birthDate, BD_API_DATE_FORMAT)
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterPersonalDataRequestBody(
                deviceId = device.deviceId,
                firstName = firstName,
                lastNamePrefix = initials,
                lastName = lastName,
                birthDate = formattedBirthDate,
                deviceInfo = device
            ),
            ActivationResponseBody::class.java,
            bdApi::registerPersonalData
        ).handleActivationResponse()
    }

    override suspend fun verifyEmailToken(emailToken: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            VerifyEmailTokenRequestBody(deviceId = device.deviceId, emailToken = emailToken, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::verifyEmailToken
        ).handleActivationResponse()
    }

    override suspend fun registerPhoneNumber(phoneNumber: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterPhoneNumberRequestBody(
                deviceId = device.deviceId,
                phoneNumber = phoneNumber,
                deviceInfo = device
            ),
            ActivationResponseBody::class.java,
            bdApi::registerPhoneNumber
        ).handleActivationResponse()
    }

    override suspend fun verifySmsToken(smsToken: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            VerifySmsTokenRequestBody(deviceId = device.deviceId, smsToken = smsToken, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::verifySmsToken
        ).handleActivationResponse()
    }

    /**
     * Unlike the activation steps, this returns Resource<Boolean> and never looks at the fields of
     * ReportProblemResponseBody.
     */
    override suspend fun reportProblem(
        message: String,
        name: String,
        email: String,
        phoneNumber: String
    ): Resource<Boolean> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            ReportProblemRequestBody(
                email = email,
                phoneNumber = phoneNumber,
                name = name,
                message = message,
                deviceId = device.deviceId,
                deviceInfo = device
            ),
            ReportProblemResponseBody::class.java,
            bdApi::reportProblem
        ).let {
            // Any response with a body counts as success, so the value is always true and a
            // failure shows up only as an error Resource, never as false.
            if (it.hasResponseBody()) {
                Resource.success(true)
            } else
                Resource.error(context, it.errorType, it.errorMessage)
        }
    }

    override suspend fun registerEmail(email: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterEmailRequestBody(deviceId = device.deviceId, email = email, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::registerEmail
        ).handleActivationResponse()
    }

    override suspend fun verifyPinCode(pinCode: String): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            VerifyPinCodeRequestBody(deviceId = device.deviceId, pinCode = pinCode, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::verifyPinCode
        ).handleActivationResponse()
    }

    override suspend fun registerOrganization(organizationId: Long): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            RegisterOrganizationRequestBody(
                deviceId = device.deviceId,
                organizationId = organizationId,
                deviceInfo = device
            ),
            ActivationResponseBody::class.java,
            bdApi::registerOrganization
        ).handleActivationResponse()
    }

    /**
     * Builds the same request body type as forgotAuthentication but sends it to the
     * resetAuthentication endpoint.
     */
    override suspend fun resetAuthentication(): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            ForgotAuthenticationRequestBody(deviceId = device.deviceId, deviceInfo = device),
            ActivationResponseBody::class.java,
            bdApi::resetAuthentication
        ).handleActivationResponse()
    }

    /**
     * The return type is inferred from runActivation as Resource<ActivationState>.
     */
    override suspend fun startActivation(
        activationStartProvider: AppActivationStartProvider,
        emailToken: String?,
        credentials: ActivationCredentials?
    ) = kotlin.run {
        // The provider is stored before the request is sent, so an expired-link error in this
        // start or in any later step restarts with the same provider.
        startProvider = activationStartProvider
        runActivation(
            activationStartProvider,
            emailToken,
            credentials
        )
    }

    /**
     * optInfo only reaches ActivationState.additionalInfo. Callers that are steps pass nothing,
     * while runActivation passes its additionalInfo through so the expired-link message shows up
     * in the resulting state.
     */
    private suspend fun NetworkResult<ActivationResponseBody>.handleActivationResponse(
        optInfo: String? = null
    ): Resource<ActivationState> =
        if (this.hasResponseBody()) {
            responseBody?.let { responseBody ->
                responseBody.userId?.run {
                    // The id is stored as an Int before the body is mapped, so every successful
                    // activation response that carries an id replaces the stored value.
                    generalUserDataRepository.setUserId(userId = toInt())
                }
                Resource.success(responseBody.toActivationState(optInfo))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        } else
            // An expired email link restarts the activation with the provider it was started with
            if (this.errorCode == 11001) {
                // The restart passes null token and null credentials. An EMAIL restart therefore
                // sends no emailStartToken, and no push token is registered, because registration
                // needs credentials.
                runActivation(
                    activationStartProvider = startProvider,
                    emailToken = null,
                    activationCredentials = null,
                    additionalInfo = context.getString(
                        R.string.error_email_link_expired
                    )
                )
            } else
                Resource.error(context, errorType, errorMessage)

    /**
     * Chooses both the request body and the endpoint from the provider. It then optionally
     * registers a push token and finishes through handleActivationResponse, so the user id storage
     * and the 11001 handling also apply to start requests.
     */
    private suspend fun runActivation(
        activationStartProvider: AppActivationStartProvider,
        emailToken: String?,
        activationCredentials: ActivationCredentials?,
        additionalInfo: String? = null
    ): Resource<ActivationState> {
        val device = apiRepository.getDevice()
        return apiRepository.sendRequest(
            when (activationStartProvider) {
                // Only the EMAIL start carries the email token, which is passed through unchanged
                // and may be null.
                EMAIL -> StartActivationRequestBody(
                    deviceId = device.deviceId,
                    emailStartToken = emailToken,
                    deviceInfo = device
                )
                // The other providers send only the device, with no token field set.
                APP, PINCODE_RESET, RELOAD -> StartActivationRequestBody(
                    deviceId = device.deviceId,
                    deviceInfo = device
                )
            },
            ActivationResponseBody::class.java
        ) {
            // APP and RELOAD share the plain start endpoint, while EMAIL and PINCODE_RESET each
            // have their own.
            when (activationStartProvider) {
                EMAIL -> bdApi.startEmailActivation(it)
                APP, RELOAD -> bdApi.startActivation(it)
                PINCODE_RESET -> bdApi.startPinCodeResetActivation(it)
            }
        }.also {
            // The push token is sent only for APP and EMAIL starts, and only when credentials are
            // given. It is sent only after a successful start request. Its result is only logged,
            // so it never changes the returned state.
            if (it.hasResponseBody() && listOf(APP, EMAIL).contains(activationStartProvider) && activationCredentials != null) {
                // This call is awaited inside also, so the start result is returned only after the
                // push-token request has finished.
                registerPushToken(activationCredentials)
            }
        }.handleActivationResponse(additionalInfo)
    }

    /**
     * Sends credentials.token and reports the outcome to the log only. Its result never reaches
     * handleActivationResponse, so a user id in this response is not stored.
     */
    private suspend fun registerPushToken(credentials: ActivationCredentials) {
        val device = apiRepository.getDevice()
        apiRepository.sendRequest(
            RegisterPushTokenRequestBody(
                deviceId = device.deviceId,
                token = credentials.token,
                deviceInfo = device
            ),
            ActivationResponseBody::class.java,
            bdApi::registerPushToken
        ).also {
            if (it.hasResponseBody())
                Logger.info("Register push notification token success")
            else
                Logger.warning("Register push notification token failed")
        }
    }

    /**
     * Converts the wire body into the domain state, replacing missing values with defaults so that
     * no field of ActivationState comes from a null.
     */
    private fun ActivationResponseBody.toActivationState(
        additionalInfo: String?
    ) = ActivationState(
        nextStep = LoginStep.fromSystemName(nextStepCode ?: "") ?: LoginStep.UNKNOWN,
        progress = progress?.let { (it * 100).toInt() } ?: 0,
        startingCommand = AppActivationStartProvider.fromStartingCommandName(startingCommandName ?: ""),
        infoMessage = information,
        additionalInfo = additionalInfo
    )

    companion object {
        // Used only for the birth date in registerPersonalData.
        private const val BD_API_DATE_FORMAT = "dd-MM-yyyy"
    }
}
