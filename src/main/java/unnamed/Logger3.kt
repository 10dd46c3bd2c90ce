package unnamed

import android.util.Log

class Logger3 {
    companion object {
        private const val TAG = "MelleRa"

        fun d(throwable: Throwable?, message: String) {
            Log.d(TAG, message, throwable)
        }

        fun e(message: String) {
            Log.e(TAG, message)
        }

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun warning(message: String) {
            Log.w(TAG, message)
        }

        /** The message is a format when args are given. */
        fun error(throwable: Throwable?, message: String, vararg args: Any?) {
            Log.e(TAG, if (args.isEmpty()) message else message.format(*args), throwable)
        }

        fun log(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }

        fun logException(throwable: Throwable, message: String) {
            Log.e(TAG, message, throwable)
        }
    }
}
