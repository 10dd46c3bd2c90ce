/*
 * Exposes a private static boolean through isEnabled, and it starts out false.
 */
package unnamed;

public abstract class ToggleState {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
