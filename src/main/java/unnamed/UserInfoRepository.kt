package unnamed

import java.util.Calendar

/**
 * The logged-in user's account on the server: the login and the profile's changes.
 */
interface UserInfoRepository {
    /** Logs in with the user's id, or else with the e-mail address, and the PIN. */
    suspend fun login(userId: Int?, email: String?, pinCode: String): Resource<UserInfo>

    fun clearSession()

    fun clearBlockedUser()

    suspend fun updateName(firstName: String, lastName: String): Resource<Boolean>

    suspend fun updateBirthDate(birthDate: Calendar): Resource<Boolean>

    suspend fun updateEmail(email: String): Resource<String>

    /** Success carries the Identifier that confirmPhoneNumber needs with the SMS code. */
    suspend fun updatePhoneNumber(phoneNumber: String): Resource<String>

    suspend fun confirmPhoneNumber(confirmationCode: String, identifier: String): Resource<Boolean>

    suspend fun updatePinCode(newPinCode: String, currentPinCode: String): Resource<Boolean>

    suspend fun uploadProfilePicture(base64EncodedImage: String, mimeType: MimeType): Resource<Boolean>

    suspend fun getProfilePicture(): Resource<String?>

    suspend fun updateHealthCare(healthCareId: Int): Resource<Boolean>

    suspend fun updateEmailNotifications(enabled: Boolean): Resource<Boolean>
}
