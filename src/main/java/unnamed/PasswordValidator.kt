/*
 * Accepts a password only when it has six or more characters.
 */
package unnamed

class PasswordValidator {
    fun isValid(input: String): Boolean {
        return input.isNotEmpty() && (input.length >= 6)
    }

    companion object
}
