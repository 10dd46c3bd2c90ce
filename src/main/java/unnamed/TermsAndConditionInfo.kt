package unnamed

/**
 * The terms of use: their id, to accept them by, and their text.
 */
data class TermsAndConditionInfo(val id: Int, val text: String)
