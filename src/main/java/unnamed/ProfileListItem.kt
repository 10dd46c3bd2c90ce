package unnamed

/**
 * The kinds of row of the profile screen; viewType is the list's view type for each.
 */
enum class ProfileItemType(val viewType: Int) {
    PROFILE_INFO(0),
    LIST(1),
    LOGOUT(2),
    LOGO_VERSION(3)
}

/** One row of the profile screen: its kind and what it shows. */
data class ProfileListItem(val type: ProfileItemType, val content: Any? = null)

/** The signed-in user's picture and name. */
data class ProfileInfoItem(val profile: UserInfo)

/** A group of rows that each lead to another screen. */
data class ListSectionItem(val items: List<ProfileLinkItem>)
