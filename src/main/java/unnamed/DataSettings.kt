package unnamed

import android.content.Context
import nl.melleRa.R

/**
 * The app's settings, from res/values/settings.xml: the server's base URL and RSA public key (empty:
 * the key built into EncryptionHelper), the values of the SSO sign-on, the app version and the
 * secure mode. A JVM system property of the same name as a text setting overrides it; the tests
 * point the app at the server stand-in that way.
 */
class DataSettings(private val context: Context) {

    /** Without the trailing slash. */
    fun getBaseUrl(): String = text("server_base_url", R.string.server_base_url).trimEnd('/')

    fun getServerPublicKey(): String = text("server_public_key", R.string.server_public_key)

    fun getCertificate(): String = text("sso_certificate", R.string.sso_certificate)

    fun getDigestValue(): String = text("sso_digest_value", R.string.sso_digest_value)

    fun getSignatureValue(): String = text("sso_signature_value", R.string.sso_signature_value)

    fun getAppVersion(): Int = context.resources.getInteger(R.integer.app_version)

    /** Asks getAppInfoSecure instead of getAppInfo. */
    val isSecureModeEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.secure_mode_enabled)

    private fun text(name: String, id: Int): String = System.getProperty(name) ?: context.getString(id)
}
