package unnamed

import nl.melleRa.core.network.models.SecureRequestBody

/**
 * The secure envelope of the BdApi calls, made by EncryptionHelper. The AES key ("public key") and
 * its challenge ("key id") are made once, when this service is made.
 */
class EncryptionService(private val encryptionHelper: EncryptionHelper) {
    private val publicKey = encryptionHelper.randomAesKey()
    private val keyId = encryptionHelper.randomToken()

    fun getPublicKey(): String = publicKey

    fun getKeyId(): String = keyId

    fun encrypt(json: String, publicKey: String, pubKeyId: String, installationId: String): SecureRequestBody =
        encryptionHelper.buildRequestBody(json, publicKey, pubKeyId, installationId)

    fun decrypt(payload: String, publicKey: String, pubKeyId: String): String? =
        encryptionHelper.decryptMessage(payload, publicKey, pubKeyId)
}
