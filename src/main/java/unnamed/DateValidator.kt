/*
 * Accepts a day-month-year string only when it matches the pattern, parses as a real date and lies
 * before the current moment.
 */
package unnamed

import java.util.Calendar
import java.util.regex.Pattern

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

class DateValidator {
    companion object {
        /**
         * Years must be 1900-2099, and the day and month may drop a leading zero. The regex still
         * lets through impossible days such as 31-02-2000, which the Joda parse rejects.
         */
        private val datePattern: Pattern =
            Pattern.compile("(0?[0-9]|[12][0-9]|3[01])-(0?[1-9]|1[012])-((19|20)\\d\\d)")
    }

    private fun isBeforeToday(dateStr: String): Boolean {
        val date = DateFormatter.parse(dateStr, "dd-MM-yyyy")
        return date?.before(Calendar.getInstance()) ?: false
    }

    @Suppress("SwallowedException")
    private fun isValidLocalDate(dateStr: String): Boolean {
        return try {
            LocalDate.parse(dateStr, DateTimeFormat.forPattern("dd-MM-yyyy"))
            true
        } catch (e: Exception) {
            Timber.d(e, "Invalid date")
            false
        }
    }

    fun isValidDate(input: String): Boolean {
        // For example, "5.3.2001" and "5/3/2001" both become "5-3-2001" before matching.
        val normalized = input.replace(" ", "-").replace(".", "-").replace("/", "-")
        if (normalized.isNotEmpty() && datePattern.matcher(normalized).matches()) {
            // Both checks must pass: the normalised string must parse as a date and lie before now.
            return isValidLocalDate(normalized) && isBeforeToday(normalized)
        }
        return false
    }
}
