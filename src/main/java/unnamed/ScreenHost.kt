package unnamed

/**
 * An activity that hosts a fragment's screen flow: it goes back one screen, or to its first one.
 */
interface ScreenHost {
    fun navigateUp()

    fun resetHost()
}
