/*
 * One shared instance, reached through getInstance, turns a ReadableInstant's epoch milliseconds
 * into java.time.Instant's ISO-8601 UTC text.
 */
package unnamed;

import java.time.Instant;

/**
 * Formats instants as ISO text.
 */

public final class DefaultFormatter {
    private static final DefaultFormatter INSTANCE = new DefaultFormatter();

    private DefaultFormatter() {
    }

    public static DefaultFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * For example, 0 milliseconds gives "1970-01-01T00:00:00Z".
     */
    public String format(ReadableInstant instant) {
        return Instant.ofEpochMilli(instant.getEpochMillis()).toString();
    }
}
