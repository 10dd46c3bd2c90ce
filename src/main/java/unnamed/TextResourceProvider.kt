/*
 * Maps a PIN rule's validation error to its string resource and resolves it with the context; the
 * other overload resolves any id.
 */
package unnamed

import android.content.Context
import nl.melleRa.R

/**
 * The texts of the PIN rules.
 */
class TextResourceProvider(private val context: Context) {
    fun getText(rule: PinCodeRule): String = context.getString(
        when (rule.error) {
            PinCodeValidationError.PIN_CODE_NOT_SAME_NUMBERS -> R.string.pin_rule_not_same_numbers
            PinCodeValidationError.PIN_CODE_NOT_DESCENDING -> R.string.pin_rule_no_sequence
            PinCodeValidationError.PIN_CODE_NOT_EQUAL -> R.string.pin_error_not_equal
            PinCodeValidationError.PIN_CODE_INCORRECT -> R.string.pin_error_incorrect
        }
    )

    /**
     * An id that is not a string resource makes getString throw Resources.NotFoundException.
     */
    fun getText(resId: Int): String = context.getString(resId)
}
