package unnamed

/**
 * A required text: anything but blanks.
 */
class InputValidator {
    fun isNonEmpty(text: String): Boolean = text.isNotBlank()
}
