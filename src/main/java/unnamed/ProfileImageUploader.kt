/*
 * Uploads a profile picture, either read from a Uri and base64-encoded by FileResolver, or given
 * as a base64 string with its MIME type. After a successful upload, the same string is saved into
 * the session's stored user info.
 */
package unnamed

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ProfileImageUploader(
    private val context: Context,
    private val userSessionDataRepository: UserSessionDataRepository,
    private val userInfoRepository: UserInfoRepository
) {

    fun uploadImageFromUri(uri: Uri): LiveData<Resource<Boolean?>> {
        val file = FileResolver.instance.readImage(context, uri)
        // If no encoded image comes back, an INVALID_REQUEST error LiveData is returned without
        // calling the repository.
        val encodedImage = file.encodedImage
            ?: return MutableLiveData(
                Resource.error(context, ErrorType.INVALID_REQUEST, null)
            )
        return uploadBase64Image(encodedImage.base64EncodedImage, encodedImage.supportedMimeType)
    }


    fun uploadBase64Image(
        base64EncodedImage: String,
        supportedMimeType: MimeType,
    ): LiveData<Resource<Boolean?>> {
        return fetchInBackground {
            val result = userInfoRepository.uploadProfilePicture(base64EncodedImage, supportedMimeType)
            if (result.status == Resource.ResourceStatus.SUCCESS) {
                val userInfo = userSessionDataRepository.getUserInfo()
                // With no stored user, nothing is saved, but the successful result is still
                // returned.
                if (userInfo != null) {
                    userInfo.profileImage = base64EncodedImage
                    userSessionDataRepository.saveUserInfo(userInfo)
                }
            }
            result
        }
    }
}
