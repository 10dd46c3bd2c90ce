package unnamed

import java.util.regex.Pattern

class NameValidator {
    /**
     * Empty input counts as valid. Otherwise every character must be an ASCII letter, apostrophe,
     * backtick, hyphen, ß, period or space.
     */
    fun isValidName(input: String): Boolean = input.isEmpty() || PATTERN.matcher(input).matches()

    companion object {
        private val PATTERN: Pattern = Pattern.compile("^[a-zA-Z\'`\\-ß. ]+$")
    }
}
