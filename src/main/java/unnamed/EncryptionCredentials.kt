package unnamed

/**
 * The key and challenge of one request; its reply is decrypted with the same pair.
 */
data class EncryptionCredentials(val pubKeyId: String, val publicKey: String)
