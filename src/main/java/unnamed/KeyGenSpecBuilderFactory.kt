/*
 * Starts a key-generation spec builder for a key store alias and purpose flags.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec

object KeyGenSpecBuilderFactory {
    @JvmStatic
    fun create(name: String, purposes: Int): KeyGenParameterSpec.Builder = KeyGenParameterSpec.Builder(name, purposes)
}
