package unnamed;

/**
 * Whether only FIPS-approved algorithms may run.
 */
public final class FipsMode {
    private FipsMode() {
    }

    public enum Mode {
        ALGORITHM_NOT_FIPS;

        /** No FIPS-only mode is set here, so every algorithm may run. */
        public boolean isSupported() {
            return true;
        }
    }
}
