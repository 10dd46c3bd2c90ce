package unnamed

import androidx.annotation.StringRes
import nl.melleRa.R

/**
 * Why a call failed. LOGIN_TIMEOUT and LOGIN_BLOCKED carry the server's own codes (not logged in,
 * too many wrong PIN codes); the others are the app's.
 */
enum class ErrorType(val code: Int, @StringRes val messageResId: Int) {
    UNKNOWN(1000, R.string.error_unknown),
    ERROR_RESPONSE(1001, R.string.error_response),
    INVALID_REQUEST(1002, R.string.error_invalid_request),
    JOB_CANCELLED(1003, R.string.error_job_cancelled),
    NO_INTERNET(1004, R.string.error_no_internet),
    PARSE_ERROR(1005, R.string.error_parse),
    SESSION_TIMEOUT(1006, R.string.error_session_timeout),
    SSL_CONNECTION(1007, R.string.error_ssl_connection),
    LOGIN_TIMEOUT(401, R.string.error_login_timeout),
    LOGIN_BLOCKED(10005, R.string.error_login_blocked)
}
