package unnamed;

import java.io.File;

/**
 * Knows the saved event files by their names.
 */

final class EventFileManager {
    private EventFileManager() {
    }

    static boolean isSavedEventFile(File dir, String filename) {
        return filename.startsWith("event") && !filename.endsWith("_");
    }
}
