package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import nl.melleRa.R

/**
 * Opens another app (the dialer, the map) from the fragment's screen; a device without an app for
 * the intent gets a notice instead of a crash.
 */
fun launchIntent(fragment: Fragment, context: Context, intent: Intent) {
    try {
        fragment.startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        Logger.d(exception, "No app for ${intent.action}")
        SnackbarEvent.showNegative(context.getString(R.string.error_generic))
    }
}
