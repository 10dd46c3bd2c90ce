package unnamed

import java.util.regex.Pattern

/**
 * An e-mail address: a name, an @ and a domain with a dot, without spaces.
 */
class EmailValidator {
    fun validate(email: String): Boolean = PATTERN.matcher(email.trim()).matches()

    companion object {
        private val PATTERN: Pattern = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]{2,}")
    }
}
