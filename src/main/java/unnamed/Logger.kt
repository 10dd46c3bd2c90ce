/*
 * Sends every message to Android's Log under one fixed tag, with helpers for the verbose, debug,
 * info, warning and error levels. Helpers that take a Throwable pass it on, so its stack trace is
 * logged too.
 */
package unnamed

import android.util.Log

/**
 * The app's log.
 */
class Logger {
    companion object {
        private const val TAG = "MelleRa"

        @JvmStatic
        fun d(throwable: Throwable?, message: String) {
            Log.d(TAG, message, throwable)
        }

        fun verbose(message: String) {
            Log.v(TAG, message)
        }

        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun logError(throwable: Throwable, message: String? = null) {
            // Without a message the throwable's own message is logged, and that may itself be
            // null.
            Log.e(TAG, message ?: throwable.message, throwable)
        }

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }

        fun warning(message: String) {
            Log.w(TAG, message)
        }

        /** The message is a format when args are given. */
        fun error(throwable: Throwable?, message: String, vararg args: Any?) {
            // Formatting runs only when args are given, so a plain message containing % is logged
            // as it stands. With args, for example, "%d left" and 3 give "3 left".
            Log.e(TAG, if (args.isEmpty()) message else message.format(*args), throwable)
        }

        /** An error without an exception. */
        fun e(message: String) {
            Log.e(TAG, message)
        }

        fun log(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }

        fun logException(throwable: Throwable, message: String) {
            Log.e(TAG, message, throwable)
        }
    }
}
