package unnamed

import nl.melleRa.core.network.models.BaseResponseBody

data class NetworkResult(val responseBody: BaseResponseBody? = null,
                         val errorType: ErrorType? = null,
                         val errorCode: Int? = null,
                         val errorMessage: String? = null) {

    /**
     * False for results made by createError.
     */
    fun hasResponseBody() : Boolean {
        return responseBody != null
    }

    companion object {
        /**
         * errorCode defaults to the type's own code; passing null explicitly leaves the result
         * without a code.
         */
        fun createError(errorType: ErrorType, errorCode:Int? = errorType.code, errorMessage: String? = null): NetworkResult {
            return NetworkResult(errorType = errorType, errorCode = errorCode, errorMessage = errorMessage)
        }

        fun createFromResponse(response: BaseResponseBody) : NetworkResult {
            return NetworkResult(responseBody = response)
        }
    }
}
