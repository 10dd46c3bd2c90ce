package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * Results arrive when the call resumes rather than through a callback.
 */
interface Source {

    suspend fun fetchPage(id: Int): Resource<HealthCareInfo>

    suspend fun fetchAll(): Resource<List<HealthCareInfo>>
}
