package unnamed;

/**
 * Something named and counted.
 */
public interface NamedCountable {
}
