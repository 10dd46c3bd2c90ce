/*
 * Encrypts and decrypts message text with AES-CBC, using a key hashed with SHA-256 from a caller
 * string and a Base64 IV. It also builds request bodies: a JSON envelope holding that key, the IV
 * as challenge, a timestamp and a hash of the ciphertext is encrypted with RSA-OAEP under a public
 * key. The companion holds the shared AES routine and key derivation, and the instance methods
 * wrap them, catching exceptions and returning null or an empty string on bad input or failure.
 * Random keys and tokens come from SecureRandom as trimmed Base64.
 */
package unnamed

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import nl.melleRa.core.network.models.SecureRequestBody

class EncryptionHelper(private val serverPublicKey: String = "") {
    companion object {
        /**
         * enc selects the direction through the Cipher mode constants, and any other value returns
         * an empty string. Decryption expects Base64 input and returns UTF-8 text, while
         * encryption returns Base64 with the default line wrapping.
         */
        private fun aesCrypt(enc: Int,
                             input: String,
                             aesKey: String?,
                             aesIv: String): String
        {
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = deriveKey(aesKey)
            // The IV string is Base64-decoded, and CBC init throws unless it decodes to exactly 16
            // bytes.
            val ivSpec = IvParameterSpec(
                    Base64.decode(aesIv.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            )
            if (Cipher.DECRYPT_MODE == enc) {
                c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
                val decodedValue = Base64.decode(input, Base64.DEFAULT)
                val decryptedValue = c.doFinal(decodedValue)
                return String(decryptedValue, StandardCharsets.UTF_8)
            } else if (Cipher.ENCRYPT_MODE == enc) {
                c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                return Base64.encodeToString(c.doFinal(input.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
            }
            return ""
        }

        /**
         * Hashes the UTF-8 bytes of the string, so any text gives a 32-byte AES-256 key; a Base64
         * key from generateKey is hashed as text, not decoded.
         */
        @Throws(NoSuchAlgorithmException::class)
        private fun deriveKey(password: String?): SecretKeySpec? {
            if (password == null) {
                return null
            }
            return SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password.toByteArray(StandardCharsets.UTF_8)), "AES")
        }

        /**
         * Returns null only if AES is unavailable; trimming drops the trailing newline that
         * Base64.DEFAULT appends.
         */
        fun generateKey(): String? {
            try {
                val random = SecureRandom()
                val keyGen = KeyGenerator.getInstance("AES")
                keyGen.init(256, random)
                val aesKey = keyGen.generateKey()
                return Base64.encodeToString(aesKey.encoded, Base64.DEFAULT).trim { it <= ' ' }
            } catch (e: NoSuchAlgorithmException) {
                Logger.error(e, "NoSuchAlgorithmException")
            }
            return null
        }

    }

    @Throws(Exception::class)
    private fun rsaTransform(op: Int, str: String, str2: String): String {
        val decoded = Base64.decode(str2, Base64.DEFAULT)
        val pk = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoded))
        val c = Cipher.getInstance("RSA/NONE/OAEPWithSHA1AndMGF1Padding")
        when (op) {
            Cipher.DECRYPT_MODE -> {
                c.init(Cipher.DECRYPT_MODE, pk)
                return c.doFinal(Base64.decode(str, Base64.DEFAULT)).toString(StandardCharsets.UTF_8)
            }
            Cipher.ENCRYPT_MODE -> {
                c.init(Cipher.ENCRYPT_MODE, pk)
                return Base64.encodeToString(c.doFinal(str.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
            }
        }
        return ""
    }

    /**
     * Returns null when any argument is null or empty or when decryption throws; any byte order
     * mark character is stripped from the plaintext.
     */
    fun decryptMessage(encryptedMessage: String?, str: String?, str2: String?): String? {
        if (encryptedMessage.isNullOrEmpty() || str.isNullOrEmpty() || str2.isNullOrEmpty()) {
            return null
        } else {
            try {
                return aesCrypt(Cipher.DECRYPT_MODE, encryptedMessage, str, str2).replace("\ufeff", "")
            } catch (bpe: BadPaddingException) {
                Logger.error(bpe, "Error while decryptMessageWithAES: %s", bpe.message)
            } catch (e: Exception) {
                Logger.error(e, "Error while decryptMessageWithAES: %s", e.message)
            }
            return null
        }
    }

    /**
     * Missing input and encryption failure both yield an empty string, so callers cannot tell them
     * apart.
     */
    fun encryptMessage(str: String?, aesKey: String?, aesIv: String?): String {
        if (str.isNullOrEmpty() || aesKey.isNullOrEmpty() || aesIv.isNullOrEmpty()) {
            return ""
        } else {
            try {
                return aesCrypt(Cipher.ENCRYPT_MODE, str, aesKey, aesIv)
            } catch (e: Exception) {
                Logger.error(e, "Error while decryptMessageWithAES: %s", e.message)
            }
            return ""
        }
    }

    /**
     * Any exception, such as a malformed key, is logged and turns into an empty string.
     */
    fun encryptWithRsa(marshalledBody: String, publicKey: String): String {
        try {
            return rsaTransform(Cipher.ENCRYPT_MODE, marshalledBody, publicKey)
        } catch (e: Exception) {
            Logger.log(e)
            return ""
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun buildRequestBody(message: String, key: String, challenge: String, token: String?): SecureRequestBody {
        // The length is logged only for messages shorter than 500 characters.
        if (message.length < 500) {
            Logger.info("RequestBody message length: ${message.length}")
        }
        // The challenge serves as the IV, and the trimmed ciphertext is hashed, so the hash
        // matches the message sent in the body.
        val encryptedMessage = encryptMessage(message, key, challenge).trim()
        val hash = HashUtils.toHex(HashUtils.sha256(encryptedMessage))

        // The JSON is assembled by string interpolation with values inserted verbatim; t is
        // milliseconds since the epoch written as a quoted string.
        var cryptoData = """{"key":"$key","challenge":"$challenge","t":"${System.currentTimeMillis()}","h":"$hash""""
        cryptoData = cryptoData.plus("""}""")
        // An empty serverPublicKey falls back to the built-in key, and an RSA failure results in
        // an empty body.
        val body = encryptWithRsa(cryptoData, serverPublicKey.ifEmpty { "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxbD07tF/ICJyFk5Kgf7t6A4Sg5Vy+UgHnC6cw6Gc5N7iajlDVT6eZU6JgHgI1dspFc18hh70ytrT0KHFhOP1026mFt5wGrwbybbdz4mt66kNRlX4xCtrVaEVltOxn2Uea2JALQPnvh/LONFjkfjhzlpRipSDtej8aZCCNJWulL02htGOjGgFDrxefQOb48aBaOAjsAAKCcDxTjbj9z1SM2glU4MGxq0SPa9XylRuDCqHsQeXL4Uz/DY4fmDE368dz6Ti0r3MDA82fRhKZZIkRRMs5cPM77kEvF20hdrn1jSShg1zI6JQEVqlwlbhdHceFycvGlPyJwHetPDAeK+WfQIDAQAB" })
        val escapedBody = body.trim()
        return SecureRequestBody(escapedBody, encryptedMessage)
    }

    /**
     * 16 random bytes encode to 24 Base64 characters once the newline is trimmed.
     */
    fun randomToken(): String {
        val random = SecureRandom()
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.DEFAULT).trim { it <= ' ' }
    }

    /**
     * Works like generateKey, but returns an empty string instead of null when AES is unavailable.
     */
    fun randomAesKey(): String {
        try {
            val random = SecureRandom()
            val keyGen = KeyGenerator.getInstance("AES")
            keyGen.init(256, random)
            val aesKey = keyGen.generateKey()
            return Base64.encodeToString(aesKey.encoded, Base64.DEFAULT).trim { it <= ' ' }

        } catch (e: NoSuchAlgorithmException) {
            Logger.error(e, "NoSuchAlgorithmException")
        }
        return ""
    }

}
