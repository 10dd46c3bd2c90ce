package unnamed;

import java.io.File;

/**
 * Orders saved event files.
 */

final class EventFileOrder {
    private EventFileOrder() {
    }

    /** Newer files first. */
    static int access$1500(File lhs, File rhs) {
        return Long.compare(rhs.lastModified(), lhs.lastModified());
    }
}
