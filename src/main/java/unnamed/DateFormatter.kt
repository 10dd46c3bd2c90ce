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
}
