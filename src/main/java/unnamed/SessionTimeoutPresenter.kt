package unnamed

import android.app.Activity
import nl.melleRa.views.startup.StartupActivity

/**
 * What a screen does when the server says the user's session has ended: the app starts anew at the
 * start, which asks for the PIN again.
 */
class SessionTimeoutPresenter(private val activity: Activity) {
    fun handleTimeout() {
        activity.startActivity(StartupActivity.createIntent(activity))
        activity.finish()
    }
}
