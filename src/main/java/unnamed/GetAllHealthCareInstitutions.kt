package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * Every hospital the app can be used with, sorted by name, fetched in the background.
 */
class GetAllHealthCareInstitutions(private val healthCareInfoRepository: Source) {
    fun execute(): LiveData<Resource<List<HealthCareInfo>?>> = fetchInBackground {
        healthCareInfoRepository.fetchAll()
    }
}
