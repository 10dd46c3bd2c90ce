/*
 * Implements the user account repository on top of a shared request helper: each operation builds
 * a request body and hands it to apiRepository.sendRequest, together with the expected response
 * class and a lambda that calls the matching bdApi endpoint. The result is then mapped into a
 * Resource. If the result has a non-null body, the call is a success. If hasResponseBody is true
 * but the body is null, it becomes PARSE_ERROR. Anything else becomes an error carrying the
 * result's error type and message. Login also shares the blockedUntil field with clearBlockedUser:
 * a server LOGIN_BLOCKED code sets a five-minute local block, which later login calls check before
 * any request is sent.
 */
package unnamed

import android.content.Context
import nl.melleRa.core.network.models.BaseRequestBody
import nl.melleRa.features.authentication.data.user.models.AuthenticateLoginByIdRequestBody
import nl.melleRa.features.authentication.data.user.models.AuthenticateUserRequestBody
import nl.melleRa.features.authentication.data.user.models.AuthenticateUserResponseBody
import nl.melleRa.features.authentication.data.user.models.CodePinCode
import nl.melleRa.features.authentication.data.user.models.EmptyUpdateResponseBody
import nl.melleRa.features.authentication.data.user.models.GetProfilePictureRequestBody
import nl.melleRa.features.authentication.data.user.models.GetProfilePictureResponseBody
import nl.melleRa.features.authentication.data.user.models.UpdateBirthDateRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdateEmailNotificationRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdateEmailRequestBodyOld
import nl.melleRa.features.authentication.data.user.models.UpdateEmailResponseBody
import nl.melleRa.features.authentication.data.user.models.UpdateHealthCareRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdateNameRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdatePhoneNumberConfirmationRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdatePhoneNumberRequestBody
import nl.melleRa.features.authentication.data.user.models.UpdatePhoneResponseBody
import nl.melleRa.features.authentication.data.user.models.UpdatePinCodeRequestBody
import nl.melleRa.features.authentication.data.user.models.UploadProfilePictureRequestBody
import nl.melleRa.features.authentication.data.user.models.User
import nl.melleRa.features.authentication.data.user.models.UserEmail
import org.joda.time.LocalDateTime
import java.util.Calendar

class UserRepositoryImpl(
    private val addNonFatalError: ErrorReporter,
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository
) : UserInfoRepository {

    /**
     * Time until which login is refused locally without contacting the server; null or a past time
     * means no block. Only login sets it and only clearBlockedUser resets it, and it is held only
     * in this instance's memory.
     */
    private var blockedUntil: LocalDateTime? = null

    override suspend fun confirmPhoneNumber(confirmationCode: String, identifier: String): Resource<Boolean> {

        val result = apiRepository.sendRequest(
            UpdatePhoneNumberConfirmationRequestBody(
                confirmationCode,
                identifier
            ),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.confirmPhoneNumber(it)
        }

        // The response type carries nothing used here, so any non-null body counts as success; a
        // body reported present but null gives PARSE_ERROR with no message.
        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        // Failures without a body keep the error type and message taken from the result.
        return Resource.error(context, result.errorType, result.errorMessage)
    }

    /**
     * Delegates to authenticationRepository; login clears the session the same way.
     */
    override fun clearSession() {
        authenticationRepository.clearSession()
    }

    override suspend fun updatePhoneNumber(phoneNumber: String): Resource<String> {

        val result = apiRepository.sendRequest(
            UpdatePhoneNumberRequestBody(phoneNumber),
            UpdatePhoneResponseBody::class.java,
        ) {
            bdApi.updatePhoneNumber(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                // A missing identifier in the response becomes an empty string, so callers get
                // success("") rather than an error.
                Resource.success(it.identifier ?: "")
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun updatePinCode(newPinCode: String, currentPinCode: String): Resource<Boolean> {

        val result = apiRepository.sendRequest(
            UpdatePinCodeRequestBody(
                newPinCode,
                currentPinCode
            ),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.updatePinCode(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                // The current pin code is sent with the new one; success only means a non-null
                // body came back.
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun login(userId: Int?, email: String?, pinCode: String): Resource<UserInfo> {

        // At least one way to identify the user is required: a userId alone is enough, otherwise
        // email must be non-null and non-empty. For example, userId = null with email = "" fails
        // here without touching the session or the block.
        if ((userId == null) && (email == null || email.isEmpty())) {
            return Resource.error(context, ErrorType.INVALID_REQUEST, null)
        }

        // The block is checked before clearSession, so a locally blocked attempt leaves the
        // current session in place. It is reported as non-fatal and returns the localized
        // LOGIN_BLOCKED message.
        if (blockedUntil?.isAfter(LocalDateTime.now()) == true) {
            addNonFatalError.report("Login aborted for blocked user")

            val errorType = ErrorType.LOGIN_BLOCKED
            return Resource.error(context, errorType, context.getString(errorType.messageResId))
        }

        // The old session is dropped before the request is sent, so a failed login still leaves
        // the user signed out. The device keeps its id.
        clearSession()

        // userId takes precedence: when both are given, the id-based body is built and the email
        // is ignored. In the else branch userId is null, so the check above guarantees email is
        // non-empty and email!! cannot throw; UserEmail then always receives a null userId.
        val requestBody: BaseRequestBody = if (userId != null) {
            AuthenticateLoginByIdRequestBody(
                userId,
                apiRepository.getDevice(),
                CodePinCode(pinCode)
            )
        } else {
            AuthenticateUserRequestBody(
                UserEmail(email!!, userId),
                apiRepository.getDevice(),
                CodePinCode(pinCode)
            )
        }

        // Call the authenticate API
        val result = apiRepository.sendRequest(
            requestBody,
            AuthenticateUserResponseBody::class.java
        ) {
            // The endpoint must match the body built above; both branches test userId in the same
            // way.
            if (userId != null) bdApi.loginById(it) else bdApi.login(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {

                // Convert the response body to a UserInfo object
                Resource.success(toUserSession(it))
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        // A server error code takes precedence over the generic error type and is passed on with
        // the server message. For example, a LOGIN_BLOCKED code at 10:00 sets blockedUntil to
        // 10:05, so a login at 10:03 is refused locally and one at 10:06 is sent again.
        return result.errorCode?.let {
            // A blocked login keeps further attempts locally blocked for a while
            if (it == ErrorType.LOGIN_BLOCKED.code) {
                blockedUntil = LocalDateTime.now().plusMinutes(5)
            }

            Resource.error(it, result.errorMessage)
        } ?: Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun updateEmail(email: String): Resource<String> {

        val result = apiRepository.sendRequest(
            UpdateEmailRequestBodyOld(email),
            UpdateEmailResponseBody::class.java,
        ) {
            bdApi.updateEmail(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                // The response content is ignored; success always carries the fixed text
                // "success".
                Resource.success("success")
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun uploadProfilePicture(base64EncodedImage: String, mimeType: MimeType): Resource<Boolean> {

        val result = apiRepository.sendRequest(
            UploadProfilePictureRequestBody(base64EncodedImage, mimeType.value),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.uploadProfilePicture(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun getProfilePicture(): Resource<String?> {

        val result = apiRepository.sendRequest(
            GetProfilePictureRequestBody(),
            GetProfilePictureResponseBody::class.java,
        ) {
            bdApi.getProfilePicture(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                // A missing image comes back as success with an empty string, so this method never
                // returns null data even though the type allows it.
                Resource.success(it.base64EncodedImage.orEmpty())
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun updateHealthCare(healthCareId: Int): Resource<Boolean> {

        val result = apiRepository.sendRequest(
            UpdateHealthCareRequestBody(healthCareId),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.updateHealthCare(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun updateName(firstName: String, lastName: String): Resource<Boolean> {

        val result = apiRepository.sendRequest(
            UpdateNameRequestBody(firstName, lastName, ""),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.updateName(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override fun clearBlockedUser() {
        // Lifts the local login block at once; a later LOGIN_BLOCKED code from the server sets it
        // again.
        blockedUntil = null
    }

    override suspend fun updateEmailNotifications(enabled: Boolean): Resource<Boolean> {
        val result = apiRepository.sendRequest(
            UpdateEmailNotificationRequestBody(enabled),
            EmptyUpdateResponseBody::class.java,
        ) {
            bdApi.updateEmailNotifications(it)
        }

        if (result.hasResponseBody()) {
            return result.responseBody?.let {
                Resource.success(true)
            } ?: Resource.error(context, ErrorType.PARSE_ERROR, null)
        }

        return Resource.error(context, result.errorType, result.errorMessage)
    }

    override suspend fun updateBirthDate(birthDate: Calendar): Resource<Boolean> {
        // The date is sent as day-month-year text, e.g. 5 March 1990 as "05-03-1990". If
        // DateFormatter.format yields null, no request is made and the result is success(false),
        // not an error.
        return DateFormatter.format(birthDate, "dd-MM-yyyy")?.let { formattedBirthDate ->
            val result = apiRepository.sendRequest(
                UpdateBirthDateRequestBody(formattedBirthDate),
                EmptyUpdateResponseBody::class.java
            ) {
                bdApi.updateBirthDate(it)
            }

            if (result.hasResponseBody()) {
                // The returns inside this let leave updateBirthDate directly, so only results
                // without a body reach the error on the next line.
                result.responseBody?.let {
                    return Resource.success(true)
                } ?: return Resource.error(context, ErrorType.PARSE_ERROR, null)
            }
            Resource.error(context, result.errorType, result.errorMessage)
        } ?: Resource.success(false)
    }

    companion object {

        /**
         * Only one consent type is mapped, taken directly from the user's flag.
         */
        private fun buildEmailNotificationMap(user: User): Map<EmailConsentType, Boolean>{
            return mapOf(
                EmailConsentType.ALLOW_RECEIVING_EMAIL_NOTIFICATIONS to user.allowReceivingEmailNotifications,
            )
        }

        /**
         * Missing fields become defaults: hospital id 0, and empty strings for email, name, first
         * and last name and mobile number. The zip code is passed on as received, and a missing
         * birth date gives null. The birth date is read as year-month-day, unlike the
         * day-month-year text that updateBirthDate sends.
         */
        private fun toUserSession(body: AuthenticateUserResponseBody): UserInfo {

            // Return the user object
            return UserInfo(
                body.user.clientId,
                body.hospital?.id ?: 0,
                body.user.email ?: "",
                body.user.birthDate?.let { DateFormatter.parseCalendar(it, "yyyy-MM-dd") },
                body.user.name ?: "",
                body.user.firstName ?: "",
                body.user.lastName ?: "",
                body.user.zipCode,
                body.user.mobileNumber ?: "",
                settings = buildEmailNotificationMap(body.user)
            )
        }
    }
}
