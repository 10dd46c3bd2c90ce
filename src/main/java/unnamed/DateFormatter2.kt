package unnamed

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/** Dates of messages: the day, or the day with the time in the device's clock format. */
class DateFormatter2 {
    fun formatDate(dateTime: Calendar): String =
        SimpleDateFormat("d MMMM yyyy", LocaleProvider.locale()).format(dateTime.time)

    fun formatDateTime(dateTime: Calendar, context: Context): String {
        val time = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return SimpleDateFormat("d MMM yyyy $time", LocaleProvider.locale()).format(dateTime.time)
    }
}
