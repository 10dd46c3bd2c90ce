/*
 * Sends a problem report with contact details through the activation repository in the background,
 * exposed as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

class ReportSubmitter(
    private val appActivationInfoRepository: ActivationInfoRepository
) {

    fun submitReport(problem: String, name: String, email: String, phoneNumber: String): LiveData<Resource<Boolean?>> =
        fetchInBackground { appActivationInfoRepository.reportProblem(problem, name, email, phoneNumber) }
}
