package unnamed

/**
 * One field of the user's data as the edit-profile screen shows it. A fixed field can't be typed
 * in; tapping it may lead to a screen of its own. inputFilters lists the characters that may be
 * typed, when not all may.
 */
class ProfileItem(
    val profileField: ProfileField,
    var value: String,
    val isFixed: Boolean,
    val hasEditTemplate: Boolean,
    val maxLength: Int = 0,
    val inputFilters: String? = null
) {
    val field: ProfileField get() = profileField
}
