package com.azure.android.communication.calling;

/**
 * Stand-in for the SDK's native logger: formats the message and hands it to android.util.Log.
 */
final class Log {
    private Log() {
    }

    static void debug1(String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }

    static void debug6(String tag, String format, Object... args) {
        android.util.Log.v(tag, String.format(format, args));
    }

    static void warn(String tag, String format, Object... args) {
        android.util.Log.w(tag, String.format(format, args));
    }

    static void error(String tag, String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args));
    }
}
