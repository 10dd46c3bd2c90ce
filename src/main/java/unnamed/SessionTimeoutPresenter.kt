package unnamed

import android.app.Activity
import android.content.Intent
import nl.melleRa.views.startup.StartupActivity

/** An expired session sends the user back to the start, which asks for the PIN again. */
class SessionTimeoutPresenter(private val activity: Activity) {
    fun onSessionTimeout() {
        activity.startActivity(Intent(activity, StartupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
