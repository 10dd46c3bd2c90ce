package unnamed

/**
 * A check box that must be ticked; its value is "true" or "false".
 */
class CheckedValidator {
    fun validate(value: String): Boolean = value.toBoolean()
}
