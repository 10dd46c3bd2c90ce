/*
 * Stand-in for Google Play's in-app review flow, which is not served here: it asks nothing and only
 * records that the app asked.
 */
package unnamed

class ReviewPrompt {
    var asked = 0
        private set

    fun show() {
        asked++
    }

    companion object {
        val instance = ReviewPrompt()
    }
}
