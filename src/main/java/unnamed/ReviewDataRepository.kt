package unnamed

import java.util.Calendar

/**
 * What the app-rating prompt goes by: when the user last rated, how many messages were sent and
 * whether the first video call is still to come.
 */
interface ReviewDataRepository {
    val ratingDate: Calendar?

    val messageSentCount: Int

    val isFirstVideoCall: Boolean

    fun setRatingDate(date: Calendar)

    fun disableFirstVideoCall()

    fun incrementMessageSentCount()
}
