package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import nl.melleRa.features.authentication.data.user.models.EmptyUpdateResponseBody
import nl.melleRa.features.authentication.data.user.models.UpdateHealthCareRequestBody

/**
 * Makes the chosen hospital the user's own: the server is told first, and only once it agreed is
 * the hospital kept on the device in place of the old one.
 */
class SaveSelectedHealthCareInstitution(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository,
    private val healthCareDataRepository: HealthCareDataRepository,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Runs in the background; the caller does not wait for it. */
    operator fun invoke(healthCareInfo: HealthCareInfo) {
        scope.launch { save(healthCareInfo) }
    }

    suspend fun save(healthCareInfo: HealthCareInfo): Resource<Boolean> {
        val result = apiRepository.sendRequest(
            UpdateHealthCareRequestBody(healthCareInfo.healthCareId),
            EmptyUpdateResponseBody::class.java,
        ) { bdApi.updateHealthCare(it) }
        if (!result.hasResponseBody()) {
            return Resource.error(context, result.errorType, result.errorMessage)
        }
        healthCareDataRepository.resetHealthCare(healthCareInfo.healthCareId)
        healthCareDataRepository.setHealthCareInfo(healthCareInfo)
        return Resource.success(true)
    }
}
