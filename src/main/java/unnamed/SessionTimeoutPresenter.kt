package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import nl.melleRa.views.startup.StartupActivity

/**
 * When the session has expired, the app starts over from its start screen, which decides where
 * the user signs on again.
 */
class SessionTimeoutPresenter(private val fragment: Fragment) {
    fun handleTimeout() {
        val activity = fragment.activity ?: return
        activity.startActivity(
            Intent(activity, StartupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
