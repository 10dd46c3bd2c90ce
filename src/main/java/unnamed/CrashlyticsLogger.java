/*
 * Thin wrapper over android.util.Log that writes every message under one tag and drops it unless
 * its level passes isLoggable; each level has a message-only form that passes a null throwable to
 * the two-argument form.
 */
package unnamed;

import android.util.Log;

public class CrashlyticsLogger {
    private final String tag;
    /**
     * Minimum level that always logs; it is set only in the constructor, to Log.INFO.
     */
    private int logLevel;

    public CrashlyticsLogger(final String tag) {
        this.tag = tag;
        this.logLevel = Log.INFO;
    }

    static final CrashlyticsLogger logger = new CrashlyticsLogger(
            "FirebaseCrashlytics"
    );

    /**
     * A message passes when its level is at or above logLevel, or when Android reports the tag
     * loggable at that level; so with the default INFO, debug and verbose output appear only if
     * the tag is enabled for them.
     */
    private boolean isLoggable(final int level) {
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    public static CrashlyticsLogger getLogger() {
        return logger;
    }

    public void debug(final String message) {
        debug(message, null);
    }

    public void debug(
            final String message,
            final Throwable exception) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message, exception);
        }
    }

    public void error(final String message) {
        error(message, null);
    }

    public void error(
            final String message,
            final Throwable exception) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, exception);
        }
    }

    public void info(final String message) {
        info(message, null);
    }

    public void info(
            final String message,
            final Throwable exception) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message, exception);
        }
    }

    public void verbose(final String message) {
        verbose(message, null);
    }

    public void verbose(
            final String message,
            final Throwable exception) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message, exception);
        }
    }

    public void warn(final String message) {
        warn(message, null);
    }

    public void warn(
            final String message,
            final Throwable exception) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, exception);
        }
    }
}
