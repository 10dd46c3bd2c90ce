package unnamed

/**
 * Shows the activation's steps. message goes to a deadlock screen, token to the mail code screen.
 */
interface ActivationNavigator {
    fun navigateTo(step: LoginStep, message: String? = null, token: String? = null)

    /** Shows the step the server asked for, with its progress. */
    fun showState(state: ActivationState)

    /** Leaves the activation. */
    fun close()

    /** The activation is done: on to the main screen. */
    fun finishActivation()
}
