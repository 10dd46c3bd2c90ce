package unnamed;

/**
 * Supplies a set of flags.
 */
public interface FlagSupplier {
    Object getFlags();
}
