package unnamed;

public final class WrappedException extends UncheckedWrapperException {
    /**
     * Passes the cause straight to UncheckedWrapperException and adds no fields or behaviour.
     */
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
