/*
 * A single shared Comparator for File objects, handed out by getInstance, whose ordering is
 * delegated entirely to EventFileOrder.access$1500. The private constructor keeps INSTANCE the
 * only one.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

final class FileComparator implements Comparator {
    private static final FileComparator INSTANCE = new FileComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    private FileComparator() {
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Non-File arguments throw ClassCastException; the ordering comes entirely from
        // EventFileOrder.access$1500.
        return EventFileOrder.access$1500((File) lhs, (File) rhs);
    }
}
