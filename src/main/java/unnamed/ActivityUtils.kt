package unnamed

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager

object ActivityUtils {

    fun getVibrator(context: Context): Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java).defaultVibrator
        } else {
            @Suppress("deprecation")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
}
