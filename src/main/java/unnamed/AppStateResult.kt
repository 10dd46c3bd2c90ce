package unnamed

/**
 * Where the app goes from its start, and the server's message if it is to be shown.
 */
data class AppStateResult(
    val loginFlow: LoginFlow,
    val showMessage: Boolean,
    val message: String = ""
)
