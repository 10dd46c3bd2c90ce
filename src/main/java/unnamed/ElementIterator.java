package unnamed;

import java.util.Iterator;

/**
 * An iterator whose next element comes from nextElement.
 */
public interface ElementIterator extends Iterator {
    Object nextElement();
}
