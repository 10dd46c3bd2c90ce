package unnamed

/**
 * The PIN change (ResetPinCodeActivity): the PIN step's view, with a warning before the PIN is reset
 * through the activation and a loading overlay while the server changes the PIN. The activation's
 * submit button, hints and key routing are not on this screen.
 */
interface ResetPinCodeView : PinCodeInputView {
    fun showResetDialog()

    fun showHeader()

    fun showIcon()

    fun hideMessage()

    fun showLoadingOverlay()

    fun hideLoadingOverlay()

    fun showLoadingIndicator()

    override fun clearForm() = hideMessage()

    override fun showSubmitProgress() = showLoadingOverlay()

    override fun hideSubmitProgress() = hideLoadingOverlay()

    override fun showLoading() = showLoadingIndicator()

    override fun showSecondaryButton() = Unit

    override fun setupAccessibility() = Unit

    override fun enableSubmit() = Unit

    override fun disableSubmit() = Unit

    override fun hideSetPinHint() = Unit

    override fun showSubmit() = Unit

    override fun hideSubmit() = Unit

    override fun presenterSetupField() = Unit

    override fun onPinCodeCleared() = Unit

    override fun onPinCodeComplete() = Unit

    override fun registerKeyEventCallback(callback: android.view.KeyEvent.Callback) = Unit
}
