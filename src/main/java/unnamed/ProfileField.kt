package unnamed

/**
 * The fields of the user's data on the edit-profile screen.
 */
enum class ProfileField {
    FIRST_NAME,
    LAST_NAME,
    BIRTH_DATE,
    EMAIL,
    PHONE_NUMBER,
    PIN_CODE,
    PROFILE_IMAGE;

    companion object {
        /** The field of that name, or null for no or an unknown name. */
        @JvmStatic
        fun fromType(type: String?): ProfileField? = values().firstOrNull { it.name == type }
    }
}
