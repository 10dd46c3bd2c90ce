package unnamed

import android.util.Log

/**
 * The app's log.
 */
class Logger2 {
    companion object {
        private const val TAG = "MelleRa"

        @JvmStatic
        fun d(throwable: Throwable?, message: String) {
            Log.d(TAG, message, throwable)
        }

        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }
    }
}
