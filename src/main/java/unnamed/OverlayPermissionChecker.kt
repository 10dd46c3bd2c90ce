/*
 * Decides whether an overlay may be shown. The app's own foreground process always allows it.
 * Otherwise the decision falls back to the overlay permission and the Android version.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.provider.Settings

class OverlayPermissionChecker(private val context: Context) {

    private fun isAppInForeground(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses


        // A null process list skips the loop and yields false.
        runningAppProcesses?.forEach {
            // Only a process named after the package counts, so other processes of the app do not
            // qualify.
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.packageName) {
                return true
            }
        }


        return false
    }

    fun canShowOverlay(): Boolean {
        return when {
            isAppInForeground() -> true
            // Order matters. On API 28 in the background without the permission, neither this case
            // nor the Q case matches (28 < 29), so the result is true.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && Settings.canDrawOverlays(context) -> true
            // From Android 10 on, the overlay permission is required when not in the foreground
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> false
            else -> true
        }
    }

}
