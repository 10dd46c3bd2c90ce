package unnamed;

/**
 * Supplies a flag holder's switches.
 */
public interface FlagsProvider {
    Flags get();
}
