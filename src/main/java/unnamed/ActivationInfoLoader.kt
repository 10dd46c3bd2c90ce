package unnamed

import androidx.lifecycle.LiveData

class ActivationInfoLoader(private val appActivationInfoRepository: AppActivationInfoRepository) {

    /**
     * The repository lookup runs inside TaskResultFetcher.fetch, and its result reaches callers as
     * LiveData.
     */
    fun loadActivationInfo(emailToken: String): LiveData<Resource<AppActivationInfo>> {
        return TaskResultFetcher.fetch {
            appActivationInfoRepository.fetchActivationInfo(emailToken)
        }
    }
}
