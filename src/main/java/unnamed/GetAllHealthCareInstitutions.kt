package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * Every health care organisation the server knows, sorted by name.
 */
class GetAllHealthCareInstitutions(private val healthCareRemoteSource: HealthCareRemoteSource) {
    fun execute(): LiveData<Resource<List<HealthCareInfo>?>> = fetchInBackground { healthCareRemoteSource.fetchAll() }
}
