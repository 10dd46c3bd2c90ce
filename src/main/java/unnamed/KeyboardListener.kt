package unnamed

/**
 * Receives the PIN keypad's key presses, and a touch that came while another window covered it.
 */
interface KeyboardListener {
    fun onKeyboardClick(button: KeyboardButton)

    fun onObscuredTouch()
}
