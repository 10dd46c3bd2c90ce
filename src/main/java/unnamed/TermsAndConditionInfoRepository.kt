/*
 * Asks the server for the latest terms through ApiRepository.sendRequest. The request body carries
 * the device id, the requested version and the device. The reply becomes a Resource.
 */
package unnamed

import android.content.Context
import nl.melleRa.features.authentication.data.user.models.GetLatestTermsRequestBody
import nl.melleRa.features.authentication.data.user.models.GetLatestTermsResponseBody

/**
 * Fetches the latest terms of use from the server.
 */
class TermsAndConditionInfoRepository(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository
) {
    suspend fun fetch(termsVersion: Int): Resource<TermsAndConditionInfo> {
        val device = apiRepository.getDevice()
        val result = apiRepository.sendRequest(
            GetLatestTermsRequestBody(device.deviceId, termsVersion, device),
            GetLatestTermsResponseBody::class.java
        ) { bdApi.getLatestTerms(it) }
        // Without a response body, the error type and message become an error Resource built with
        // the context.
        if (!result.hasResponseBody()) return Resource.error(context, result.errorType, result.errorMessage)
        val term = result.responseBody!!.term
        // A null term id falls back to the requested version and null text to an empty string. For
        // example, fetch(3) with no id yields id 3.
        return Resource.success(TermsAndConditionInfo(term.id ?: termsVersion, term.text.orEmpty()))
    }
}
