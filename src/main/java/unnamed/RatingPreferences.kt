/*
 * Keeps rating state in the private "rating" SharedPreferences file: the last rating date as
 * yyyy-MM-dd text, a sent-message count that starts at 0 and a first-video-call flag that starts
 * as true. Each getter reads preferences afresh, and each setter writes through the edit
 * extension.
 */
package unnamed

import android.content.Context

import androidx.core.content.edit

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RatingPreferences(context: Context) : ReviewDataRepository {

    private val sharedPreferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE)

    override val ratingDate: Calendar?
        get() {
            val dateString = sharedPreferences.getString("rating_date", "") ?: ""
            // An absent or empty value means no rating date has been saved.
            if (dateString.isEmpty()) {
                return null
            }
            // The writer and the reader share this pattern and locale, so the stored text parses
            // back to midnight of that day in the default time zone.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
            val date = dateFormatter.parse(dateString)
            val calendar = if (date != null) {
                Calendar.getInstance().apply { time = date }
            } else {
                null
            }
            return calendar
        }

    override val messageSentCount: Int
        get() = sharedPreferences.getInt("message_sent_count", 0)

    override val isFirstVideoCall: Boolean
        get() = sharedPreferences.getBoolean("first_video_call", true)

    override fun setRatingDate(date: Calendar) {
        sharedPreferences.edit {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
            putString("rating_date", sdf.format(date.time))
        }
    }

    override fun disableFirstVideoCall() {
        sharedPreferences.edit { putBoolean("first_video_call", false) }
    }

    override fun incrementMessageSentCount() {
        sharedPreferences.edit { putInt("message_sent_count", messageSentCount + 1) }
    }

    companion object
}
