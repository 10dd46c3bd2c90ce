package nl.melleRa.views.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nl.melleRa.R

/**
 * The launcher. Push taps of a user who is not logged in and app links without a route open it too.
 */
class StartupActivity : StartupBaseActivity() {

    lateinit var presenter: StartupPresenter

    override fun getScreenName() = "Startup"

    override fun shouldCheckTimeout() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_startup)
        presenter.start()
    }

    /** The server's message; onClose goes on. */
    fun showMessage(message: String, onClose: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> onClose() }
            .show()
    }

    fun showError(message: String?, onRetry: () -> Unit) {
        MaterialAlertDialogBuilder(this)
            .setMessage(message ?: getString(R.string.error_generic))
            .setCancelable(false)
            .setPositiveButton(R.string.error_view_retry) { _, _ -> onRetry() }
            .show()
    }

    /** Leaves the start screen for the given one. */
    fun open(intent: Intent) {
        startActivity(intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun createIntent(activity: Activity): Intent =
            Intent(activity, StartupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
