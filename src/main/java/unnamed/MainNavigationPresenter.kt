package unnamed

/**
 * Presenter of the main shell, created by the component for each MainNavigationActivity.
 * The shell has no work of its own before its sections load: the session timeout and the push
 * registration join these calls with the login and push parts.
 */
class MainNavigationPresenter {

    fun initialize() {
    }

    fun start() {
    }

    fun stop() {
    }
}
