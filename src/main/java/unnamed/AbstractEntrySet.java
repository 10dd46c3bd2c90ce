package unnamed;

import java.util.AbstractSet;
import java.util.Map;

/**
 * A set of map entries: size, contains and remove go through b, g and i.
 */
public abstract class AbstractEntrySet extends AbstractSet {
    public abstract int b();

    public abstract boolean g(Map.Entry element);

    public abstract boolean i(Map.Entry element);

    @Override
    public final int size() {
        return b();
    }

    @Override
    public final boolean contains(Object element) {
        return element instanceof Map.Entry && g((Map.Entry) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && i((Map.Entry) element);
    }
}
