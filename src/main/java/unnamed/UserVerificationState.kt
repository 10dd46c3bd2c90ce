package unnamed

/**
 * Which of the user's contact details the server has already verified.
 */
data class UserVerificationState(val isEmailVerified: Boolean, val isPhoneVerified: Boolean)
