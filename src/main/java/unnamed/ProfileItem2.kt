package unnamed

data class ProfileItem2(
    val profileType: ProfileType,
    val value: Any,
    val values: List<*>? = null
) {
    /**
     * Prints the name ProfileItem, not ProfileItem2, with the values list inline.
     */
    override fun toString(): String =
        "ProfileItem(profileType=$profileType, value=$value, values=$values)"
}
