/*
 * Answers each Flags switch with a constant and holds no state, so every instance agrees.
 */
package unnamed;

/**
 * The switches at their defaults: loaded, the rest off.
 */
public final class FlagsFactory implements Flags {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Of the six switches, load alone answers true.
     */
    @Override
    public boolean load() {
        return true;
    }

    @Override
    public boolean loggingEnabled() {
        return false;
    }

    @Override
    public boolean debugEnabled() {
        return false;
    }

    @Override
    public boolean remoteEnabled() {
        return false;
    }
}
