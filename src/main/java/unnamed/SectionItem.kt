package unnamed

/**
 * The kinds of section of the edit-profile screen.
 */
enum class SectionType {
    PROFILE_PICTURE,
    LIST,
    LINK
}

/** What a section shows. */
sealed interface SectionContent

/** The user's picture. */
class ProfilePictureSection(val userInfo: UserInfo) : SectionContent

/** A group of fields. */
class ListSection(val items: List<ProfileItem>) : SectionContent

/** A link to an action on the user's account. */
class LinkSection(val action: AccountAction) : SectionContent

/** One section of the edit-profile screen. */
class SectionItem(val type: SectionType, val content: SectionContent?)
