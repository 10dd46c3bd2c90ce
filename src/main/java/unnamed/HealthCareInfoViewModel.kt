/*
 * Supplies health-care info as LiveData. A cached value is wrapped and returned at once; otherwise
 * a page is fetched from the source in the background. Successful fetches that carry data are
 * stored back through the data repository, so later calls take the cached path.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo
import unnamed.Resource.ResourceStatus

class HealthCareInfoViewModel(
  private val healthCareDataRepository: HealthCareDataRepository,
  private val healthCareInfoRepository: Source
) {
  fun loadHealthCareInfo(): LiveData<Resource<HealthCareInfo?>> {
    val cachedValue = healthCareDataRepository.getHealthCareInfo(includeLogoUrl = false)

    return if (cachedValue != null) {
      ValueLiveData(Resource.success(cachedValue))
    } else {
      fetchInBackground {
        // With no stored id, page 0 is requested.
        val page = healthCareDataRepository.getHealthCareId() ?: 0
        val resource = healthCareInfoRepository.fetchPage(page)
        when (resource.status) {
          ResourceStatus.LOADING -> Resource.loading()
          ResourceStatus.SESSION_TIMEOUT, ResourceStatus.ERROR -> Resource.error(
            resource.code ?: 0,
            resource.message
          )
          ResourceStatus.SUCCESS -> {
            val healthCareInfo = resource.data
            // A success without data becomes an error, with code 0 when the source gave none.
            if (healthCareInfo == null) {
              Resource.error(resource.code ?: 0, resource.message)
            } else {
              healthCareDataRepository.setHealthCareInfo(healthCareInfo)
              Resource.success(healthCareInfo)
            }
          }
        }
      }
    }
  }
}
