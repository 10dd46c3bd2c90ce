package unnamed

/**
 * An event that a screen shows once, such as a snackbar.
 */
interface ShowableEvent {
    fun isShown(): Boolean

    fun setShown(value: Boolean)
}
