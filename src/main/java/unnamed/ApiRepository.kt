package unnamed

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import nl.melleRa.core.network.models.BaseResponseBody
import nl.melleRa.core.network.models.SecureRequestBody
import nl.melleRa.core.network.models.SecureResponseBody
import retrofit2.Response

/**
 * Sends a request body through one BdApi call inside the secure envelope and reads the reply as
 * responseClass. Transport and server errors come back in the NetworkResult, never thrown.
 */
interface ApiRepository {
    fun clear()

    fun getDevice(): Device

    suspend fun <T : BaseResponseBody> sendRequest(
        body: BaseRequestBody,
        responseClass: Class<T>,
        send: suspend (SecureRequestBody) -> Response<SecureResponseBody>
    ): NetworkResult<T>
}
