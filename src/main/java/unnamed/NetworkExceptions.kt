package unnamed

import android.content.Context
import java.io.IOException
import nl.melleRa.R

// What a BdApi call can fail with; SecureDeviceService turns each into its ErrorType. They are
// IOExceptions so that they pass through OkHttp's interceptors.

/** The session could not be had or renewed (SESSION_TIMEOUT). */
open class SessionTimeoutException(message: String?) : IOException(message)

/** The session cookie was refused too often (AuthInterceptor, SessionAuthRepository). */
class SessionExpiredException(context: Context) : SessionTimeoutException(context.getString(R.string.error_session_timeout))

/** The server did not answer in time (NO_INTERNET). */
class ConnectivityException(cause: IOException) : IOException(cause.message, cause)

/** The server could not be reached at all (NO_INTERNET). */
class NoConnectionException(cause: IOException) : IOException(cause.message, cause)

/** No secure connection could be made (SSL_CONNECTION). */
class SslConnectionException(cause: IOException) : IOException(cause.message, cause)

/** A reply did not fit its model (PARSE_ERROR). */
class JsonParseException(cause: Exception) : IOException(cause.message, cause)
