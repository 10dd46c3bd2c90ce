/*
 * start() first stops anything still playing, then loops the given ringtone and, if asked, a
 * repeating vibration. stop() ends both and drops the references, so calling it again does
 * nothing.
 */
package unnamed

import android.content.Context
import android.media.Ringtone
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Rings and vibrates for an incoming call until it is answered or rejected.
 */
class CallNotifier(private val context: Context) {

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    fun start(ringtone: Ringtone?, vibrate: Boolean) {
        stop()
        this.ringtone = ringtone?.apply {
            // Looping is set only from Android 9 (API 28); below that the ringtone plays once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isLooping = true
            play()
        }
        if (vibrate) {
            vibrator = ActivityUtils.getVibrator(context).apply {
                // Wait 0 ms, vibrate 1000 ms, pause 1000 ms; repeat index 0 loops from the start
                // until cancel().
                val pattern = longArrayOf(0, 1000, 1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createWaveform(pattern, 0))
                } else {
                    @Suppress("deprecation")
                    vibrate(pattern, 0)
                }
            }
        }
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
        vibrator?.cancel()
        vibrator = null
    }
}
