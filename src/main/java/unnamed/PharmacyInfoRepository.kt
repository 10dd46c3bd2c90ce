/*
 * Sends the medicine's name to the server through the API repository and turns the reply into a
 * Resource. When no body came back, the Resource is an error with the request's error type and
 * message; otherwise it is a MedicineInfo whose missing text fields become empty strings.
 */
package unnamed

import android.content.Context
import nl.melleRa.features.content.pharmacy.data.models.GetMedicineInfoRequestBody
import nl.melleRa.features.content.pharmacy.data.models.GetMedicineInfoResponseBody

/**
 * Looks a medicine up on the server by its name.
 */
class PharmacyInfoRepository(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
) {
    suspend fun getPharmacyInfo(medicine: String): Resource<MedicineInfo> {
        val result = apiRepository.sendRequest(
            GetMedicineInfoRequestBody(medicine),
            GetMedicineInfoResponseBody::class.java,
        ) { bdApi.getMedicineInfo(it) }
        if (!result.hasResponseBody()) {
            return Resource.error(context, result.errorType, result.errorMessage)
        }
        // A body that is reported present but is null counts as a parse error.
        val body = result.responseBody ?: return Resource.error(context, ErrorType.PARSE_ERROR, null)
        return Resource.success(
            MedicineInfo(body.name.orEmpty(), body.description.orEmpty(), body.link.orEmpty(), body.lastUpdated)
        )
    }
}
