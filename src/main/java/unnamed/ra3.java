package unnamed;

/**
 * Something named and counted.
 */
public interface ra3 {
}
