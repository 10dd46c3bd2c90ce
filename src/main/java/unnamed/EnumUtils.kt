package unnamed

/**
 * What a class is.
 */
object EnumUtils {
    @JvmStatic
    fun isEnumClass(cls: Class<*>): Boolean = Enum::class.java.isAssignableFrom(cls)
}
