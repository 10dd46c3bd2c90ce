/*
 * Builds the profile settings screen as a fixed list of sections taken from the session's user
 * info, handed back as already-filled LiveData. The name section holds editable fields with edit
 * templates, length limits and, for the birth date, a formatted value plus allowed input
 * characters. Email, phone and PIN are shown as fixed items, and account deletion is a link
 * section.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ProfileSettingsBuilder(private val userSessionDataRepository: UserSessionDataRepository) {

    companion object {
        private object ProfileConstants {
            const val DATE_FORMAT = "dd-MM-yyyy"
            /**
             * Allows only digits and hyphens, which is exactly the character set of DATE_FORMAT.
             */
            const val DATE_INPUT_FILTER = "0123456789-"
        }
    }

    /**
     * Without user info no sections are built, and the result is an error resource with code 1 and
     * the message "No userinfo".
     */
    fun getSettingsSections(): LiveData<Resource<List<SectionItem>>> {
        val userInfo = userSessionDataRepository.getUserInfo() ?: return MutableLiveData(
            Resource.error(1, "No userinfo")
        )

        // List order is display order: photo, names, contact, PIN, then the delete link.
        val sections = listOf(
            buildPhotoSection(userInfo),
            buildNameSection(userInfo),
            buildContactSection(userInfo),
            buildPinSection(),
            buildDeleteAccountSection()
        )

        // Value is set synchronously, so observers get the sections at once with no loading state.
        return MutableLiveData(Resource.success(sections))
    }

    private fun buildNameSection(userInfo: UserInfo): SectionItem {
        val items = listOf(
            ProfileItem(
                profileField = ProfileField.FIRST_NAME,
                value = userInfo.firstName,
                isFixed = false,
                hasEditTemplate = true,
                maxLength = 8288
            ),
            ProfileItem(
                profileField = ProfileField.LAST_NAME,
                value = userInfo.lastName,
                isFixed = false,
                hasEditTemplate = true,
                maxLength = 8288
            ),
            ProfileItem(
                profileField = ProfileField.BIRTH_DATE,
                value = userInfo.birthDate?.let {
                    // For example, a birth date of 5 March 1990 becomes "05-03-1990". A missing
                    // date yields an empty string.
                    DateFormatter.format(it, ProfileConstants.DATE_FORMAT)
                } ?: "",
                isFixed = false,
                hasEditTemplate = true,
                maxLength = 4096,
                inputFilters = ProfileConstants.DATE_INPUT_FILTER
            )
        )

        return SectionItem(
            SectionType.LIST,
            ListSection(items)
        )
    }

    private fun buildContactSection(userInfo: UserInfo): SectionItem {
        // Both contact fields are fixed and carry no edit template.
        val items = listOf(
            ProfileItem(
                profileField = ProfileField.EMAIL,
                value = userInfo.email,
                isFixed = true,
                hasEditTemplate = false
            ),
            ProfileItem(
                profileField = ProfileField.PHONE_NUMBER,
                value = userInfo.phoneNumber,
                isFixed = true,
                hasEditTemplate = false
            )
        )

        return SectionItem(
            SectionType.LIST,
            ListSection(items)
        )
    }

    private fun buildPinSection(): SectionItem {
        // Value is always empty, so the current PIN is never placed in the section.
        val item = ProfileItem(
            profileField = ProfileField.PIN_CODE,
            value = "",
            isFixed = true,
            hasEditTemplate = false
        )

        return SectionItem(
            SectionType.LIST,
            ListSection(listOf(item))
        )
    }

    private fun buildDeleteAccountSection(): SectionItem {
        return SectionItem(
            SectionType.LINK,
            LinkSection(AccountAction.DELETE_ACCOUNT)
        )
    }

    private fun buildPhotoSection(userInfo: UserInfo): SectionItem {
        return SectionItem(
            SectionType.PROFILE_PICTURE,
            ProfilePictureSection(userInfo)
        )
    }
}
