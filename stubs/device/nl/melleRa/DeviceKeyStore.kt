/*
 * Stand-in for the device's Android keystore, which Robolectric doesn't have: a JCA provider named
 * "AndroidKeyStore" with the keystore, its AES key generator and the AES/CBC/PKCS7Padding cipher for
 * its keys. Keys stay in memory and, as on a device, can't be exported; a key made with
 * setInvalidatedByBiometricEnrollment is permanently invalidated when a new fingerprint is enrolled.
 */
package nl.melleRa

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import java.io.InputStream
import java.io.OutputStream
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object DeviceKeyStore {
    private class DeviceKey(val bytes: ByteArray, val invalidatedByEnrollment: Boolean) : SecretKey {
        var invalidated = false
        override fun getAlgorithm() = "AES"
        override fun getFormat(): String? = null
        override fun getEncoded(): ByteArray? = null
    }

    private val keys = HashMap<String, DeviceKey>()

    fun install() {
        keys.clear()
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(Store())
        // first, so that its refusal of a changed key is what Cipher.init reports, as on a device
        Security.removeProvider("AndroidKeyStoreCipher")
        Security.insertProviderAt(CipherStore(), 1)
    }

    fun uninstall() {
        Security.removeProvider("AndroidKeyStore")
        Security.removeProvider("AndroidKeyStoreCipher")
    }

    /** The user adds a fingerprint in the device's settings. */
    fun enrollFingerprint() = keys.values.filter { it.invalidatedByEnrollment }.forEach { it.invalidated = true }

    class Store : Provider("AndroidKeyStore", "1.0", "device keystore stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", Spi::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class CipherStore : Provider("AndroidKeyStoreCipher", "1.0", "device keystore cipher stand-in") {
        init {
            put("Cipher.AES/CBC/PKCS7Padding", Aes::class.java.name)
        }
    }

    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Always makes a 16-byte key and reads only the alias and the biometric-enrollment flag
         * from the spec. Android's keystore also honours the spec's key size, purposes, block
         * modes, paddings and user-authentication settings. It invalidates on enrollment only keys
         * that require user authentication, while here the flag alone decides.
         */
        override fun engineGenerateKey(): SecretKey =
            DeviceKey(ByteArray(16).also { SecureRandom().nextBytes(it) }, spec.isInvalidatedByBiometricEnrollment)
                .also { keys[spec.keystoreAlias] = it }
    }

    /** The keystore's cipher for its own keys; the JDK's AES/CBC/PKCS5Padding does the work. */
    class Aes : CipherSpi() {
        private val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE")
        private fun key(key: Key) = (key as? DeviceKey ?: throw java.security.InvalidKeyException("not a keystore key")).also {
            if (it.invalidated) throw KeyPermanentlyInvalidatedException()
        }.let { SecretKeySpec(it.bytes, "AES") }
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key(key), random)
        /**
         * Takes any caller-given IV, also when encrypting. Android's keystore refuses a
         * caller-given IV for encryption unless the key was made with randomized encryption not
         * required.
         */
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) =
            cipher.init(opmode, key(key), params as IvParameterSpec?, random)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) = cipher.init(opmode, key(key), params, random)
        override fun engineSetMode(mode: String?) = Unit
        override fun engineSetPadding(padding: String?) = Unit
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int): ByteArray? = cipher.update(input, offset, len)
        override fun engineUpdate(input: ByteArray, offset: Int, len: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, offset, len, output, outputOffset)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int): ByteArray = cipher.doFinal(input, offset, len)
        override fun engineDoFinal(input: ByteArray?, offset: Int, len: Int, output: ByteArray, outputOffset: Int) =
            cipher.doFinal(input, offset, len, output, outputOffset)
    }
}
