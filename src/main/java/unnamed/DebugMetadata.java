package unnamed;

/**
 * Stack trace element of a continuation; without debug metadata there is none.
 */
public abstract class DebugMetadata {
    public static StackTraceElement getStackTraceElement(BaseContinuation continuation) {
        return null;
    }
}
