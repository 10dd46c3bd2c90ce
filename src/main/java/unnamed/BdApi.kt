/*
 * Retrofit builds the implementation of this interface. Each method sends an HTTP POST whose body
 * is the given SecureRequestBody, serialised by the converter configured on the Retrofit instance.
 * It hands back the whole Response, so the caller sees the status code as well as the
 * SecureResponseBody. All methods share one signature, so the relative path in each @POST is what
 * tells the calls apart. Because the return type is Response, an error status arrives as a value
 * rather than as an exception.
 */
package unnamed

import nl.melleRa.core.network.models.SecureRequestBody
import nl.melleRa.core.network.models.SecureResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's calls: each posts one secure envelope to api/<name> and gets one back. Needs the
 * session cookie (AuthInterceptor).
 */
interface BdApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path. That
     * base URL must end in a slash, or its last segment is replaced instead of having api/
     * appended.
     */
    @POST("api/acceptTerms")
    suspend fun acceptTerms(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * archiveConversation and archiveConversationQuietly take and return the same types; in this
     * interface the posted path is all that separates them.
     */
    @POST("api/archiveConversation")
    suspend fun archiveConversation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/archiveConversationQuietly")
    suspend fun archiveConversationQuietly(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/unarchiveConversation")
    suspend fun unarchiveConversation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/confirmPhoneNumber")
    suspend fun confirmPhoneNumber(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/forgotAuthentication")
    suspend fun forgotAuthentication(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getAllHealthCares")
    suspend fun getAllHealthCares(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * getAppInfo and getAppInfoSecure also share a signature; the caller chooses between them.
     */
    @POST("api/getAppInfo")
    suspend fun getAppInfo(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getAppInfoSecure")
    suspend fun getAppInfoSecure(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * For a non-2xx status, Response.body() is null and the server's reply is read from
     * errorBody(), so check isSuccessful before unwrapping.
     */
    @POST("api/getAttachment")
    suspend fun getAttachment(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getConversationDetails")
    suspend fun getConversationDetails(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getConversations")
    suspend fun getConversations(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getHealthCareInfo")
    suspend fun getHealthCareInfo(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /** The latest terms of use (the activation's terms step). */
    @POST("api/getLatestTerms")
    suspend fun getLatestTerms(@Body body: SecureRequestBody): Response<SecureResponseBody>
    @POST("api/getMedicineInfo")
    suspend fun getMedicineInfo(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * getProfileImage and getProfilePicture are two distinct paths with identical signatures.
     */
    @POST("api/getProfileImage")
    suspend fun getProfileImage(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getProfilePicture")
    suspend fun getProfilePicture(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getStateOfUserData")
    suspend fun getStateOfUserData(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getThuisartsSubjects")
    suspend fun getThuisartsSubjects(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/getVideoCallInfo")
    suspend fun getVideoCallInfo(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * As suspend functions, these calls do not block the calling thread, and cancelling the
     * calling coroutine cancels the HTTP request.
     */
    @POST("api/login")
    suspend fun login(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/loginById")
    suspend fun loginById(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerEmail")
    suspend fun registerEmail(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerOrganization")
    suspend fun registerOrganization(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerPassword")
    suspend fun registerPassword(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerPersonalData")
    suspend fun registerPersonalData(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerPhoneNumber")
    suspend fun registerPhoneNumber(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/registerPinCode")
    suspend fun registerPinCode(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * A connection or I/O failure is thrown from the suspending call, not returned as a Response,
     * so callers need both exception handling and a status check.
     */
    @POST("api/registerPushToken")
    suspend fun registerPushToken(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/replyToConversation")
    suspend fun replyToConversation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/reportProblem")
    suspend fun reportProblem(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/resetAuthentication")
    suspend fun resetAuthentication(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * Every request uses the same SecureRequestBody type, so the compiler cannot tell when a body
     * built for one endpoint is passed to another.
     */
    @POST("api/startActivation")
    suspend fun startActivation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/startEmailActivation")
    suspend fun startEmailActivation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/startNewConversation")
    suspend fun startNewConversation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/startPinCodeResetActivation")
    suspend fun startPinCodeResetActivation(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/startVideoCall")
    suspend fun startVideoCall(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateBirthDate")
    suspend fun updateBirthDate(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateEmail")
    suspend fun updateEmail(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateEmailNotifications")
    suspend fun updateEmailNotifications(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateHealthCare")
    suspend fun updateHealthCare(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateName")
    suspend fun updateName(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updatePhoneNumber")
    suspend fun updatePhoneNumber(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updatePinCode")
    suspend fun updatePinCode(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/updateVideoCallStatus")
    suspend fun updateVideoCallStatus(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * Uploads have the same single-body shape as the rest: their content travels inside the
     * SecureRequestBody, not as a multipart part.
     */
    @POST("api/uploadAttachment")
    suspend fun uploadAttachment(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/uploadProfilePicture")
    suspend fun uploadProfilePicture(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/uploadVideoCallLogs")
    suspend fun uploadVideoCallLogs(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/verifyEmailToken")
    suspend fun verifyEmailToken(@Body body: SecureRequestBody): Response<SecureResponseBody>

    @POST("api/verifyPinCode")
    suspend fun verifyPinCode(@Body body: SecureRequestBody): Response<SecureResponseBody>

    /**
     * A new endpoint needs a method of this same shape. By default Retrofit checks a method's
     * annotations only when it is first called.
     */
    @POST("api/verifySmsToken")
    suspend fun verifySmsToken(@Body body: SecureRequestBody): Response<SecureResponseBody>
}
