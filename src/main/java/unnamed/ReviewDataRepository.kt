package unnamed

import java.util.Calendar

/** What the in-app review prompt is decided on. */
interface ReviewDataRepository {
    val ratingDate: Calendar?

    val messageSentCount: Int

    val isFirstVideoCall: Boolean

    fun setRatingDate(date: Calendar)

    fun disableFirstVideoCall()

    fun incrementMessageSentCount()
}
