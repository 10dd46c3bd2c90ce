/*
 * Wraps the repository's pharmacy info lookup for the given URL in fetchInBackground and returns
 * the LiveData it produces.
 */
package unnamed

import androidx.lifecycle.LiveData

class PharmacyInfoProvider(
    private val pharmacyInfoRepository: PharmacyInfoRepository
) {

    fun fetchPharmacyInfo(url: String): LiveData<Resource<MedicineInfo?>> {
        return fetchInBackground {
            pharmacyInfoRepository.getPharmacyInfo(url)
        }
    }
}
