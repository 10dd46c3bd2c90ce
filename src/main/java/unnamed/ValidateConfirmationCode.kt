package unnamed

/**
 * A code from a mail or SMS: six digits.
 */
class ValidateConfirmationCode {
    fun isValid(code: String): Boolean = code.trim().matches(Regex("\\d{6}"))
}
