package unnamed

/**
 * An event that is shown once.
 */
interface ShowableEvent {
    fun isShown(): Boolean

    fun setShown(value: Boolean)
}
