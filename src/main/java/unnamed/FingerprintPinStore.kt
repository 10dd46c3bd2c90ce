/*
 * Keeps a user's PIN in an in-memory session cache. On API 24 and up, once the user has allowed
 * fingerprint, it also stores the PIN AES/CBC-encrypted in SharedPreferences, with its IV beside
 * it. Two Android Keystore aliases are used: AUTHENTICATION_KEY encrypts and decrypts the PIN, and
 * ENROLLMENT_FINGERPRINT_KEY, bound to user authentication and invalidated by new biometric
 * enrollment, is only initialised to detect enrollment changes. Writes go through savePinCode,
 * reads through the pinCode getter via decryptCipher, and clearFingerprintData wipes the
 * preference entries and the enrollment key.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Handles the secure storage of a user's pin code for fingerprint authentication.
 *
 * Preferences are used to store the encrypted pin code, and we can support fingerprint only
 * for android 7.0 (API >= 24).
 */
abstract class FingerprintPinStore(
    private val preferences: SharedPreferences,
    private val userSessionDataRepository: UserSessionDataRepository
) : FingerprintRepository {

    /**
     * Decrypts the stored PIN into the session cache when it can. Any failure, including a missing
     * entry, is logged, and the cached value, possibly null, is returned instead.
     */
    override val pinCode: String?
        get() {
            if (SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    val decryptorCipher = decryptCipher
                    if (decryptorCipher != null) {
                        // Base64 flag 0 is DEFAULT, matching how savePinCode encoded the bytes.
                        val text =
                            decryptorCipher.doFinal(Base64.decode(
                                preferences.getString(PASSWORD_PREFERENCE_KEY, null),
                                0
                            ))
                        userSessionDataRepository.pinCode = String(text)
                    }
                } catch (exception: Exception) {
                    Logger.logError(exception, "Could not decrypt get pin code")
                }
            }
            return userSessionDataRepository.pinCode
        }

    /**
     * Deletes only the enrollment-detection key; the PIN key under AUTHENTICATION_KEY stays in the
     * keystore.
     */
    private fun deleteEnrollmentKey() {
        val kks = KeyStore.getInstance(ANDROID_KEY_STORE)
        kks.load(null)
        if (kks.isKeyEntry(ENROLLMENT_FINGERPRINT_KEY)) {
            kks.deleteEntry(ENROLLMENT_FINGERPRINT_KEY)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createCipher(): Cipher {
        return Cipher.getInstance(TRANSFORMATION)
    }

    /**
     * Generates an AES key in the Android keystore for CBC encryption and decryption with PKCS7
     * padding, or returns the one already stored under name.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getOrCreateSecretKey(name: String, regenerate: Boolean = true): SecretKey {
        // Before the keystore can be accessed, it must be loaded.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
        keyStore.load(null)

        // An existing key is returned unchanged, so the regenerate settings apply only when the
        // key is first generated here.
        keyStore.getKey(name, null)?.let { return it as SecretKey }

        KeyStoreInitializer.initialize()

        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        val keyGenParameterSpecBuilder =
            KeyGenSpecBuilderFactory.create(name, purposes).apply {
                setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // With regenerate true, the key is usable only after the user authenticates and is
                // permanently invalidated once a new biometric is enrolled, which
                // hasFingerprintEnrollmentChanged relies on.
                if (regenerate) {
                    setUserAuthenticationRequired(true)
                    setInvalidatedByBiometricEnrollment(true);
                }
            }
        // Use the Android Keystore Provider to generate the key.
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        keyGenerator.init(keyGenParameterSpecBuilder.build())
        return keyGenerator.generateKey()
    }

    /**
     * Builds a decrypting cipher from the stored IV and the PIN key, or null below API 24 or on
     * failure. A permanently invalidated key also wipes all fingerprint data, so the PIN must be
     * allowed and saved again.
     */
    private val decryptCipher: Cipher?
        get() = if (SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Retrieve the IV used to encrypt the password from SharedPreferences.
                val ivString = preferences.getString(IV_PREFERENCE_KEY, null)
                val iv = Base64.decode(ivString, 0)

                val key = getOrCreateSecretKey(AUTHENTICATION_KEY, false)

                val cipher = createCipher()
                // Can't just do `init` as Android requires an IVspec param for CBC mode.
                cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
                cipher
            } catch (e: KeyPermanentlyInvalidatedException) {
                Logger.logError(e, "Fingerprint decryption key invalidated")
                clearFingerprintData()
                null
            } catch (e: Exception) {
                Logger.logError(e, "Error when getting decrypt cipher")
                null
            }
        } else {
            null
        }

    /**
     * Encrypt the pin code with a shared secret key (stored in Keystore)
     * and save it into preferences for future use.
     */
    override fun savePinCode(pinCode: String) {
        userSessionDataRepository.pinCode = pinCode
        // The PIN is always cached in the session repository, but it is encrypted and persisted
        // only on API 24+ when the user has allowed fingerprint.
        if (SDK_INT >= Build.VERSION_CODES.N && isFingerprintAllowed()) {
            // Recreating the enrollment key here resets change detection to the biometrics
            // enrolled when the PIN is saved.
            resetFingerprintKey()
            val key = getOrCreateSecretKey(AUTHENTICATION_KEY, false)

            // Initialize the Cipher with this key.
            val encryptionCipher = createCipher()
            // In CBC mode without a given IV, the cipher picks a random one, which is read back
            // below and stored for decryption. Failures of init are outside the try and reach the
            // caller.
            encryptionCipher.init(Cipher.ENCRYPT_MODE, key)

            try {
                val iv = encryptionCipher.iv
                val password = encryptionCipher.doFinal(pinCode.toByteArray())

                // The encrypted password is encoded in Base64 format
                val encryptedPassword = Base64.encodeToString(password, Base64.DEFAULT)
                preferences.edit().apply {
                    putString(PASSWORD_PREFERENCE_KEY, encryptedPassword)
                    putString(IV_PREFERENCE_KEY, Base64.encodeToString(iv, Base64.DEFAULT))
                }.apply()
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    /**
     * The allowed flag is written first because savePinCode checks isFingerprintAllowed; apply()
     * updates the in-memory preferences at once. With no cached PIN, nothing changes.
     */
    override fun onFingerprintEnrolled() {
        val pinCode = userSessionDataRepository.pinCode
        if (pinCode != null) {
            preferences.edit().apply {
                putBoolean(USER_ALLOWED_FINGERPRINT_KEY, true)
            }.apply()
            savePinCode(pinCode)
        }
    }

    override fun updatePinCode(newPinCode: String) {
        // Clearing also removes the allowed flag, so the following savePinCode only caches
        // newPinCode and stores nothing encrypted until onFingerprintEnrolled runs again.
        clearFingerprintData()
        savePinCode(newPinCode)
    }

    override fun hasStoredPin(): Boolean {
        val encryptedPassword = preferences.getString(PASSWORD_PREFERENCE_KEY, null)
        val ivString = preferences.getString(IV_PREFERENCE_KEY, null)

        // Both the ciphertext and its IV are needed, since neither alone can be decrypted.
        return encryptedPassword != null && ivString != null
    }

    override fun isFingerprintPreferenceEnabled(): Boolean
        = preferences.getBoolean(USE_FINGERPRINT_KEY, false)

    override fun isFingerprintAllowed(): Boolean
        = preferences.getBoolean(USER_ALLOWED_FINGERPRINT_KEY, false)

    /**
     * Only initialises a decrypting cipher with the enrollment key; the keystore throws
     * KeyPermanentlyInvalidatedException if biometrics changed after the key was made. Other
     * failures, API below 24 or fingerprint not allowed all report no change. An absent key is
     * simply created fresh, which also reports no change.
     */
    override fun hasFingerprintEnrollmentChanged(): Boolean {
        var anyChanges = false
        if (SDK_INT >= Build.VERSION_CODES.N && isFingerprintAllowed()) {
            try {
                val key = getOrCreateSecretKey(ENROLLMENT_FINGERPRINT_KEY, true)
                val ivString = preferences.getString(IV_PREFERENCE_KEY, null)
                val iv = Base64.decode(ivString, 0)
                createCipher().init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            } catch (e: KeyPermanentlyInvalidatedException) {
                Logger.logError(e, "Change in fingerprints detected")
                anyChanges = true
            } catch (e: Exception) {
                Logger.logError(e, "hasFingerprintEnrollmentChanged")
            }
        }
        return anyChanges
    }

    override fun shouldShowPopup(): Boolean
        = preferences.getBoolean(FINGERPRINT_POP_UP_KEY, false)

    /**
     * Removes every preference entry this store writes, plus the enrollment key.
     */
    override fun clearFingerprintData() {
        preferences.edit().apply {
            remove(USE_FINGERPRINT_KEY)
            remove(FINGERPRINT_POP_UP_KEY)
            remove(USER_ALLOWED_FINGERPRINT_KEY)
            remove(PASSWORD_PREFERENCE_KEY)
            remove(IV_PREFERENCE_KEY)
        }.apply()
        deleteEnrollmentKey()
    }

    override fun markPopupShown() {
        preferences.edit().apply {
            putBoolean(FINGERPRINT_POP_UP_KEY, true)
        }.apply()
    }

    override fun setFingerprintPreference(enabled: Boolean) {
        preferences.edit().apply { putBoolean(USE_FINGERPRINT_KEY, enabled) }.apply()
    }

    /**
     * Deleting first forces getOrCreateSecretKey to generate a new key instead of returning the
     * old one.
     */
    fun resetFingerprintKey() {
        if (SDK_INT >= Build.VERSION_CODES.N) {
            deleteEnrollmentKey()
            getOrCreateSecretKey(ENROLLMENT_FINGERPRINT_KEY, true)
        }
    }

    /**
     * Renaming any of these preference names or keystore aliases orphans data already stored under
     * the old name.
     */
    companion object {
        private const val PASSWORD_PREFERENCE_KEY = "password"
        private const val IV_PREFERENCE_KEY = "encryptionIv"
        private const val AUTHENTICATION_KEY = "Key"
        private const val ENROLLMENT_FINGERPRINT_KEY = "fingerprint_enrollment_key"
        private const val USE_FINGERPRINT_KEY = "fingerprint_preferences"
        private const val USER_ALLOWED_FINGERPRINT_KEY = "fingerprint_allowed"
        private const val FINGERPRINT_POP_UP_KEY = "fingerprint_show_popup"

        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION =
            KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_PKCS7
    }
}

/** The fingerprint store the app makes, on the device's own keystore. */
class DeviceFingerprintPinStore(preferences: SharedPreferences, userSessionDataRepository: UserSessionDataRepository) :
    FingerprintPinStore(preferences, userSessionDataRepository)
