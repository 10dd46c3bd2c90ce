/*
 * ThrowableSupport variant whose addSuppressed discards the suppressed throwable.
 */
package unnamed;

final class SuppressedExceptionHandler extends ThrowableSupport {
    @Override
    public final void addSuppressed(Throwable primary, Throwable suppressed) { 
    }
}
