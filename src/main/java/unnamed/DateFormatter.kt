package unnamed

import java.text.SimpleDateFormat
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
