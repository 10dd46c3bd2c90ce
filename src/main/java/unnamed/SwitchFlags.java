package unnamed;

/**
 * One switch.
 */
public interface SwitchFlags {
    boolean enabled();
}
