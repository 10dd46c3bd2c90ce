package unnamed;

/**
 * The scope of a package fragment's members.
 */
public interface ContainedScope {
}
