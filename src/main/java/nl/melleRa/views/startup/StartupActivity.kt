package nl.melleRa.views.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nl.melleRa.R

/**
 * The launcher. Push taps of a user who is not logged in and app links without a route open it too.
 */
class StartupActivity : StartupBaseActivity() {

    override fun getScreenName() = "Startup"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
    }

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity): Intent =
            Intent(activity, StartupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
