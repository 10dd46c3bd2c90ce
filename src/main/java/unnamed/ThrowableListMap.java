package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists of throwables kept per throwable, by identity.
 */

final class ThrowableListMap {
    private final Map<Throwable, List<Throwable>> lists = new IdentityHashMap<>();

    /** The throwable's list; a new one when create is set and there is none yet. */
    synchronized List<Throwable> get(Throwable throwable, boolean create) {
        List<Throwable> list = lists.get(throwable);
        if (list == null && create) {
            list = new ArrayList<>();
            lists.put(throwable, list);
        }
        return list;
    }
}
