/*
 * Records suppressed exceptions in a map keyed by the primary throwable, and rejects a throwable
 * suppressing itself with IllegalArgumentException.
 */
package unnamed;

final class SuppressionStrategy
  extends SuppressionStrategyBase
{
  private final ThrowableListMap suppressedMap = new ThrowableListMap();
  
  @Override
  public final void addSuppressed(Throwable throwable, Throwable suppressed) {
    // Identity comparison, so only the very same object counts as self-suppression.
    if (suppressed != throwable) {
      this.suppressedMap.get(throwable, true).add(suppressed);
      return;
    }
    throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
  }
}
