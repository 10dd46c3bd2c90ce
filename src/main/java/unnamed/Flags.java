package unnamed;

/**
 * Switches of a flag holder.
 */
public interface Flags {
    boolean isEnabled();

    boolean isActive();

    boolean load();

    boolean loggingEnabled();

    boolean debugEnabled();

    boolean remoteEnabled();
}
