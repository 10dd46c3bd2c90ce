package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * The health care organisations: one by its id, or all of them.
 */
interface Source {

    suspend fun fetchPage(page: Int): Resource<HealthCareInfo>

    suspend fun fetchAll(): Resource<List<HealthCareInfo>>
}
