package unnamed

import android.app.KeyguardManager
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * The PIN screen's use cases, each one call on the device's stores.
 */

class CheckDeviceIsSecure(private val context: Context) {
    fun isDeviceSecure(): Boolean = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
}

/** The hospital's picture, as the hospital store keeps it. */
class GetHealthCareImage(private val healthCareDataRepository: HealthCareDataRepository) {
    fun getImage(): LiveData<Resource<String?>> = MutableLiveData(Resource.success(healthCareDataRepository.getImageUrl()))
}

/** The stored PIN, once a fingerprint has unlocked it; each unlock gives it once. */
class GetPinCode(private val fingerprintRepository: FingerprintRepository) {
    private var unlocked = false

    fun unlock() {
        unlocked = true
    }

    fun getPinCode(): String? = if (unlocked) fingerprintRepository.pinCode.also { unlocked = false } else null
}

/** A changed fingerprint enrollment drops the stored PIN, so a new finger can't unlock it. */
class HasFingerprintEnrollmentChanged(private val fingerprintRepository: FingerprintRepository) {
    fun hasChanged(): Boolean = fingerprintRepository.hasFingerprintEnrollmentChanged().also {
        if (it) fingerprintRepository.clearFingerprintData()
    }
}

class SaveAuthenticationType(private val fingerprintUseCase: FingerprintUseCase) {
    fun save(fingerprint: Boolean) = fingerprintUseCase.setEnabled(fingerprint)
}

class SaveAuthenticationTypeAsked(private val fingerprintRepository: FingerprintRepository) {
    fun save() = fingerprintRepository.markPopupShown()
}

/** Whether the keypad warns when another app covers it (tap-jacking). */
class SaveDisplaySecurityJacking(private val generalUserDataRepository: GeneralUserDataRepository) {
    fun save(display: Boolean) = generalUserDataRepository.setDisplaySecurityQuestion(display)
}

class ShouldDisplaySecurityJacking(private val generalUserDataRepository: GeneralUserDataRepository) {
    fun shouldDisplay(): Boolean = generalUserDataRepository.shouldDisplaySecurityQuestion()
}

class ClearResetPinCodeFlag(private val generalUserDataRepository: GeneralUserDataRepository) {
    operator fun invoke() = generalUserDataRepository.setResettingPincode(false)
}
