package unnamed

/**
 * Takes the PIN digit by digit from the keypad.
 */
interface PinCodeInputPresenter {
    fun start()

    fun release()

    fun restoreInputPinCode(pinCode: String)

    fun getInputPinCode(): String

    fun onKeyPressed(button: KeyboardButton)

    fun onSubmitClicked()

    fun onSecondaryButtonClicked()

    /** The user can't give the PIN; fromSettings: asked for outside the activation. */
    fun onResetRequested(fromSettings: Boolean)
}
