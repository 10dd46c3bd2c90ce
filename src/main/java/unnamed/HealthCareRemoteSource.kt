package unnamed

import android.content.Context
import nl.melleRa.core.data.healthcare.models.GetAllHealthCaresRequestBody
import nl.melleRa.core.data.healthcare.models.GetAllHealthCaresResponseBody
import nl.melleRa.core.data.healthcare.models.GetHealthCareInfoRequestBody
import nl.melleRa.core.data.healthcare.models.GetHealthCareInfoResponseBody
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

class HealthCareRemoteSource(
    context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
    dataSettings: DataSettings,
) : HealthCareResponseMapper(
    context,
    dataSettings
) {

    /**
     * Single lookups parse the one-institution reply; only the mapping step differs from
     * fetchAll.
     */
    override suspend fun fetchPage(id: Int): Resource<HealthCareInfo> {
        val response = apiRepository.sendRequest(
            GetHealthCareInfoRequestBody(id),
            GetHealthCareInfoResponseBody::class.java
        ) { bdApi.getHealthCareInfo(it) }
        return mapFirstResponse(response)
    }

    override suspend fun fetchAll(): Resource<List<HealthCareInfo>> {
        // sendRequest takes the request body, the class to parse the reply into and the
        // API call to make.
        val response = apiRepository.sendRequest(
            GetAllHealthCaresRequestBody(),
            GetAllHealthCaresResponseBody::class.java
        ) { bdApi.getAllHealthCares(it) }
        return mapResponse(response)
    }
}
