package unnamed;

/**
 * A unit of time that a date can be moved by.
 */
public interface UnitSpec {
}
