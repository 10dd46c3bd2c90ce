package unnamed

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * What the phone can do.
 */
class DeviceFeatureInfoRepository(private val context: Context) {
    /** A strong biometric, such as a fingerprint, is set up. */
    fun isFingerprintSupported(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS
}
