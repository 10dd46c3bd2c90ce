/*
 * Per-field strings and icons for the edit-profile rows, plus the text of each account link.
 */
package unnamed

import android.graphics.drawable.Drawable

/**
 * The texts and icons of the edit-profile screen's fields.
 */
interface EditProfileTexts {
    fun getDescription(editProfileType: ProfileField): String

    fun getTitle(editProfileType: ProfileField): String

    fun getLinkText(accountAction: AccountAction): String

    fun getIcon(editProfileType: ProfileField): Drawable?

    fun getHint(editProfileType: ProfileField): String?

    fun getLabel(editProfileType: ProfileField): String

    /**
     * A resource id for the read-only row's icon; getIcon gives the editable field's drawable.
     */
    fun getIconRes(editProfileType: ProfileField): Int
}
