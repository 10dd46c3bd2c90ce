package unnamed;

/**
 * How a throwable takes the throwables it suppressed.
 */
abstract class ThrowableSupport {
    public abstract void addSuppressed(Throwable primary, Throwable suppressed);
}
