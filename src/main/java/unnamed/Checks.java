/*
 * Static precondition checks that throw at once: IllegalArgumentException with a formatted message
 * for a false argument, and a NullPointerException without a message for a null reference.
 */
package unnamed;

/**
 * Argument and state checks.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
