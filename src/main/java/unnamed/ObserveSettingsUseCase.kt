package unnamed

import androidx.lifecycle.LiveData

/**
 * Tells the settings screen when the user's settings have changed, such as when the server has
 * saved one.
 */
class ObserveSettingsUseCase(private val userSessionDataRepository: UserSessionDataRepository) {
    fun observe(): LiveData<Boolean> = userSessionDataRepository.changes
}
