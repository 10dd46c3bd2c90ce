package unnamed

import android.util.Log

class Logger2 {
    companion object {
        private const val TAG = "MelleRa"

        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }
    }
}
