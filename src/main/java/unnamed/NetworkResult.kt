/*
 * Wraps a network call's outcome as either a response body or an error made of type, code and
 * message. The companion factories build each case, and hasResponseBody tells them apart by
 * checking the body for null.
 */
package unnamed

import nl.melleRa.core.network.models.BaseResponseBody

data class NetworkResult<T : BaseResponseBody>(val responseBody: T? = null,
                         val errorType: ErrorType? = null,
                         val errorCode: Int? = null,
                         val errorMessage: String? = null) {

    fun hasResponseBody() : Boolean {
        return responseBody != null
    }

    companion object {
        /**
         * errorCode defaults to errorType.code, so callers pass it only to override that code.
         */
        fun <T : BaseResponseBody> createError(errorType: ErrorType, errorCode:Int? = errorType.code, info: String? = null): NetworkResult<T> {
            return NetworkResult(errorType = errorType, errorCode = errorCode, errorMessage = info)
        }

        fun <T : BaseResponseBody> createFromResponse(response: T) : NetworkResult<T> {
            return NetworkResult(responseBody = response)
        }
    }
}
