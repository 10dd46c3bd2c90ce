package unnamed

import android.app.Activity
import nl.melleRa.views.startup.StartupActivity

/** The session ran out: the app starts over, where the user logs in again. */
class SessionTimeoutPresenter(private val activity: Activity) {

    fun showSessionTimeout() {
        activity.startActivity(StartupActivity.createIntent(activity))
        activity.finish()
    }
}
