/*
 * Supplies the PIN login's user-facing strings. PinCodeResourceProvider holds the invalid-PIN
 * text, LoginResources adds the rest, and LoginTexts reads each one from Android string resources
 * through the given Context.
 */
package unnamed

import android.content.Context
import nl.melleRa.R

/** The PIN screen's own texts. */
interface PinCodeResourceProvider {
    fun getInvalidPinCodeMessage(): String
}

/** The PIN login's texts. */
interface LoginResources : PinCodeResourceProvider {
    fun getTitle(): String

    fun getDefaultErrorMessage(): String

    fun getPinCodeErrorMessage(): String

    fun getSessionTimeoutMessage(): String
}

class LoginTexts(private val context: Context) : LoginResources {
    /**
     * Nothing is cached: each call reads the resource again from the context.
     */
    override fun getInvalidPinCodeMessage() = context.getString(R.string.pin_error_incorrect)

    override fun getTitle() = context.getString(R.string.login_title)

    override fun getDefaultErrorMessage() = context.getString(R.string.error_generic)

    override fun getPinCodeErrorMessage() = context.getString(R.string.login_fingerprint_failed)

    override fun getSessionTimeoutMessage() = context.getString(R.string.error_login_timeout)
}
