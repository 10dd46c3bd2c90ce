/*
 * Implements NullableLongConsumer with a method a that ignores its argument.
 */
package unnamed;

public final class LongConsumerImpl implements NullableLongConsumer {
    @Override
    public void a(final Long aLong) {
    }
}
