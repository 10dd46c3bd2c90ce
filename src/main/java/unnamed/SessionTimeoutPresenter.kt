package unnamed

import android.app.Activity
import android.content.Intent
import nl.melleRa.views.startup.StartupActivity

/**
 * When the session has expired, the app starts over from its start screen, which decides where
 * the user signs on again.
 */
class SessionTimeoutPresenter(private val activity: Activity) {
    fun handleTimeout() {
        activity.startActivity(
            Intent(activity, StartupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
