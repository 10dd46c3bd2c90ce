/*
 * Defines three snackbar events, one each for positive, negative and neutral messages, and
 * companion helpers that post them to the shared EventHub instance. Each event carries a shown
 * flag, which consumers can set once the snackbar has been displayed.
 */
package unnamed

sealed class SnackbarEvent : ShowableEvent {

    /**
     * The flag lives in the sealed base, outside the data-class constructors, so it is not part of
     * equals, hashCode or copy. A copied event therefore starts unshown.
     */
    private var shown = false

    override fun isShown() : Boolean {
        return shown
    }

    override fun setShown(value : Boolean) {
        shown = value
    }

    data class ShowNegativeSnackbar(val message: String) : SnackbarEvent()
    data class ShowPositiveSnackbar(val message: String) : SnackbarEvent()
    data class ShowNeutralSnackbar(val message: String) : SnackbarEvent()

    companion object {
        fun showPositive(message : String ) {
            EventHub.Companion.getInstance().post(ShowPositiveSnackbar(message))
        }

        fun showNegative(message : String ) {
            EventHub.Companion.getInstance().post(ShowNegativeSnackbar(message))
        }

        fun showNeutral(message : String ) {
            EventHub.Companion.getInstance().post(ShowNeutralSnackbar(message))
        }
    }
}
