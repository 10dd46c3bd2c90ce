package unnamed

/** An event shown once, such as a snackbar. */
interface ShowableEvent {
    fun isShown(): Boolean

    fun setShown(value: Boolean)
}
