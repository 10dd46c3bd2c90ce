package unnamed

import nl.melleRa.features.conversations.services.ResendMessagesService
import nl.melleRa.views.main.MainNavigationActivity

/**
 * Presenter of the main shell, created by the component for each MainNavigationActivity.
 * While the shell is started it watches the network; when the connection comes back, the messages
 * that could not be sent are sent again.
 */
class MainNavigationPresenter(
    private val activity: MainNavigationActivity,
    private val networkMonitor: NetworkMonitor
) {

    fun initialize() {
        networkMonitor.state.observe(activity) {
            if (it == ConnectionState.CONNECTED) {
                activity.startService(ResendMessagesService.createIntent(activity))
            }
        }
    }

    fun start() {
        networkMonitor.start()
    }

    fun stop() {
        networkMonitor.stop()
    }
}
