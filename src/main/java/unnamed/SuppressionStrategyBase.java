package unnamed;

/**
 * How a throwable takes the throwables it suppressed.
 */
abstract class SuppressionStrategyBase {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
