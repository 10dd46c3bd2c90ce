package unnamed

import android.content.Context

/**
 * What a repository call gave: data on SUCCESS, otherwise a message and a code (an ErrorType's
 * code or the server's own).
 */
data class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val message: String?,
    val code: Int?
) {
    enum class ResourceStatus {
        SUCCESS,
        ERROR,
        LOADING,
        SESSION_TIMEOUT
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null, null)

        /**
         * A null type counts as UNKNOWN and a null message takes the type's text. SESSION_TIMEOUT
         * gets a status of its own.
         */
        fun <T> error(context: Context, errorType: ErrorType?, message: String?): Resource<T> {
            val type = errorType ?: ErrorType.UNKNOWN
            val status = if (type == ErrorType.SESSION_TIMEOUT) ResourceStatus.SESSION_TIMEOUT else ResourceStatus.ERROR
            return Resource(status, null, message ?: context.getString(type.messageResId), type.code)
        }

        fun <T> error(code: Int, message: String?, data: T? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, data, message, code)

        fun <T> loading(): Resource<T> = Resource(ResourceStatus.LOADING, null, null, null)
    }
}
