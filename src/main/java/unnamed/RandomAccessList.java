package unnamed;

/**
 * A list read by index.
 */
public interface RandomAccessList {
    Object get(int index);
}
