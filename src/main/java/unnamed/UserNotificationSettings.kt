/*
 * Sends the email notification preference to userInfoRepository in the background and returns the
 * result as LiveData. The session flag is stored to match the outcome.
 */
package unnamed

import androidx.lifecycle.LiveData

class UserNotificationSettings(
    private val userInfoRepository: UserInfoRepository,
    private val userSessionDataRepository: UserSessionDataRepository
) {

    fun observeEmailNotifications(enabled: Boolean): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            val k = userInfoRepository.updateEmailNotifications(enabled)
            // On error the opposite of the requested value is stored
            if (k.status == Resource.ResourceStatus.ERROR) {
                userSessionDataRepository.saveBoolean(EmailConsentType.ALLOW_RECEIVING_EMAIL_NOTIFICATIONS, !enabled)
            } else if (k.status == Resource.ResourceStatus.SUCCESS) {
                userSessionDataRepository.saveBoolean(EmailConsentType.ALLOW_RECEIVING_EMAIL_NOTIFICATIONS, enabled)
            }
            // The repository's Resource is passed on unchanged; any status other than ERROR or
            // SUCCESS leaves the stored flag as it was.
            k
        }
    }
}
