package unnamed

/**
 * An activation that can't go on; the user has to contact the organisation.
 */
interface DeadlockView {
    fun getTokenType(): LoginStep

    fun enableLiveRegion()
}
