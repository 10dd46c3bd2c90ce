/*
 * Gets the device vibrator in the way the running Android version requires and plays one buzz of a
 * given length at the default strength.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object ActivityUtils {

    fun getVibrator(context: Context): Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From API 31 the vibrator comes from VibratorManager; older releases use the
            // deprecated service.
            context.getSystemService(VibratorManager::class.java).defaultVibrator
        } else {
            @Suppress("deprecation")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    /** One buzz of the given length, e.g. the camera's shutter feedback. */
    fun vibrate(context: Context, milliseconds: Long) {
        getVibrator(context).vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
