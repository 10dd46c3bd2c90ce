package unnamed

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Dates of messages (the day, or the day with the time in the device's clock format), and a day typed
 * as dd-MM-yyyy (dots, slashes or spaces allowed between the parts).
 */
class DisplayDateFormatter {
    fun formatDate(dateTime: Calendar): String =
        SimpleDateFormat("d MMMM yyyy", LocaleProvider.locale()).format(dateTime.time)

    fun formatDateTime(dateTime: Calendar, context: Context): String {
        val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return SimpleDateFormat("d MMM yyyy $time", LocaleProvider.locale()).format(dateTime.time)
    }

    /** The day in epoch milliseconds at midnight UTC, as the date picker selects it, or 0 when the text is no day. */
    fun parse(text: String): Long {
        val normalized = text.trim().replace(" ", "-").replace(".", "-").replace("/", "-")
        return DateFormatter.parse(normalized)
    }
}
