/*
 * Lists what the presenter tells a PIN screen: its setup for a PIN length, tap-jacking warning and
 * authentication type. It also covers the length entered so far, fingerprint prompt and setup, the
 * hospital picture, loading and errors.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * A PIN screen as PinCodePresenter drives it: the keypad, the dots, fingerprint and errors.
 */
interface PinCodeView {
    fun setup(pinLength: Int, displaySecurityJacking: Boolean, authenticationType: AuthenticationType)

    fun setPresenter(presenter: PinCodeContract)

    fun getLifecycleOwner(): LifecycleOwner

    fun setTitle(title: String, subtitle: String?)

    fun showDeviceNotSecure()

    fun showFingerprintEnrollmentChanged()

    fun showFingerprintPrompt()

    fun showFingerprintSetup()

    fun showHealthCareImage(imageUrl: String)

    fun showPinLength(length: Int)

    fun showPinValid()

    fun showError(errorCode: Int?, message: String)

    fun showLoading()

    fun hideLoading()

    fun detach()
}
