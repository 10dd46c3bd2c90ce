package unnamed

data class ProfileLinkItem(
    val profileType: ProfileType,
    val value: Any,
    val values: List<*>? = null
) {
    /**
     * Prints the name ProfileItem, not ProfileLinkItem, with the values list inline.
     */
    override fun toString(): String =
        "ProfileItem(profileType=$profileType, value=$value, values=$values)"
}
