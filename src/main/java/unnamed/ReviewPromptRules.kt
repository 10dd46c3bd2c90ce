package unnamed

import java.util.Calendar

/** The review prompt is asked once, after the patient sent a few messages. */
class ShouldShowReviewPrompt(private val reviewDataRepository: ReviewDataRepository) {
    fun execute(): Boolean = reviewDataRepository.ratingDate == null && reviewDataRepository.messageSentCount >= 3
}

class SaveReviewPromptDate(private val reviewDataRepository: ReviewDataRepository) {
    fun execute() = reviewDataRepository.setRatingDate(Calendar.getInstance())
}

class TrackReviewPromptShown {
    fun execute() = Logger.info("review prompt shown")
}
