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

    /** The calendar's day in the pattern, for example "05-03-1990" for dd-MM-yyyy. */
    fun format(calendar: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(calendar.time)

    /** The text as a day in the pattern, or null when it is not one. */
    fun parseCalendar(text: String, pattern: String): Calendar? = try {
        val date = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)
        date?.let { Calendar.getInstance().apply { time = it } }
    } catch (e: ParseException) {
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

    /**
     * A date from the server ("2024-03-01" or "2024-03-01T10:00:00") in the given pattern; null when
     * it can't be read.
     */
    fun formatDate(date: String?, pattern: String): String? {
        val parsed = date?.let {
            runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it.take(10)) }.getOrNull()
        } ?: return null
        return SimpleDateFormat(pattern, Locale.US).format(parsed)
    }
}
