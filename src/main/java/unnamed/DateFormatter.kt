package unnamed

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    /**
     * As an HTTP date, for example "Tue, 02 May 2017 12:01:01 GMT".
     */
    fun format(date: Date): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(date)

    /**
     * The date in the given pattern, for example "dd-MM-yyyy"; null when the pattern is not valid.
     */
    fun format(date: Calendar, pattern: String): String? =
        try {
            SimpleDateFormat(pattern, Locale.US).format(date.time)
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * The date a text in the given pattern stands for, or null when there is no text or it does not
     * fit the pattern.
     */
    fun parse(text: String?, pattern: String): Calendar? {
        if (text.isNullOrEmpty()) return null
        val format = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }
        return try {
            Calendar.getInstance().apply { time = format.parse(text)!! }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The milliseconds of a "dd-MM-yyyy" text as the date picker selects them (UTC), or 0 when it is
     * not such a date.
     */
    fun parse(text: String): Long {
        val format = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply {
            isLenient = false
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return try {
            format.parse(text)?.time ?: 0
        } catch (e: ParseException) {
            0
        }
    }
}
