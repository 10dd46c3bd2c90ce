/*
 * Passes a person's three names and birth date to the repository's registerPersonalData, wrapped
 * in fetchInBackground, and returns that wrapper's result.
 */
package unnamed

import java.util.Calendar

class AppActivationUseCase(
    private val appActivationInfoRepository: ActivationInfoRepository
) {
    fun observeActivation(
        firstName: String,
        middleName: String,
        lastName: String,
        birthDate: Calendar
    ) = fetchInBackground {
        appActivationInfoRepository.registerPersonalData(firstName, middleName, lastName, birthDate)
    }
}
