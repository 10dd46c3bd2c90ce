package unnamed

import androidx.lifecycle.LiveData

class TermsAndConditionsStatusSource(private val generalUserDataRepository: GeneralUserDataRepository,
                                     private val termsAndConditionInfoRepository: TermsAndConditionInfoRepository) {
    fun observeTermsAndConditions(): LiveData<Resource<TermsAndConditionInfo>> {
        return TaskResultFetcher.fetchLiveData {
            // The stored version is read inside the fetch block, not when
            // observeTermsAndConditions is called.
            val termsVersion = generalUserDataRepository.getTermsVersion()
            termsAndConditionInfoRepository.fetch(termsVersion)
        }
    }

}
