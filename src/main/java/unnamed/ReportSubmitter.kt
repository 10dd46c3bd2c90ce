package unnamed

import androidx.lifecycle.LiveData

class ReportSubmitter(
    private val appActivationInfoRepository: AppActivationInfoRepository
) {

    /**
     * Wraps the repository call so callers observe its result as LiveData.
     */
    fun submitReport(problem: String, name: String, email: String, phoneNumber: String): LiveData<Resource<Unit>> =
        toLiveData { appActivationInfoRepository.submitReport(problem, name, email, phoneNumber) }
}
