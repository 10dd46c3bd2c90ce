package unnamed

import java.security.KeyStore

/**
 * Loads the Android key store before keys are made in it.
 */
object KeyStoreInitializer {
    @JvmStatic
    fun initialize() {
        KeyStore.getInstance("AndroidKeyStore").load(null)
    }
}
