package unnamed;

/**
 * Holds resource ids as static fields that are not final, so callers can reassign them.
 */
public abstract class StringResIds {
    public static int messageRes = 2131886080;
    public static int titleRes = 2131886085;
}
