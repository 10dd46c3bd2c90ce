package unnamed

/**
 * A step this version of the app doesn't know.
 */
interface AppActivationUnknownView {
    fun announceError()
}
