/*
 * Provides terms-and-conditions info as LiveData: inside the block given to fetchInBackground, it
 * reads the stored agreement version and then fetches the info for that version.
 */
package unnamed

import androidx.lifecycle.LiveData

class TermsAndConditionsStatusSource(private val generalUserDataRepository: GeneralUserDataRepository,
                                     private val termsAndConditionInfoRepository: TermsAndConditionInfoRepository) {
    fun observeTermsAndConditions(): LiveData<Resource<TermsAndConditionInfo?>> {
        return fetchInBackground {
            val termsVersion = generalUserDataRepository.getAgreementVersion()
            termsAndConditionInfoRepository.fetch(termsVersion)
        }
    }

}
