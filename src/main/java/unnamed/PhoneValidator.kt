package unnamed

import java.util.regex.Pattern

/**
 * A phone number: digits with an optional leading +, spaces, dashes or brackets, and at least ten
 * digits.
 */
class PhoneValidator {
    fun validate(phoneNumber: String): Boolean =
        PATTERN.matcher(phoneNumber.trim()).matches() && phoneNumber.count { it.isDigit() } >= 10

    companion object {
        private val PATTERN: Pattern = Pattern.compile("\\+?[0-9 ()\\-]{10,20}")
    }
}
