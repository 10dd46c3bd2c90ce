package unnamed

/** A one-off event for the screen, such as a snackbar, shown at most once. */
interface ShowableEvent {
    fun isShown(): Boolean

    fun setShown(value: Boolean)
}
