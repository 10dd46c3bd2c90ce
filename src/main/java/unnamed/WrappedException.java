package unnamed;

public final class WrappedException extends z23 {
    /**
     * Passes the cause straight to z23 and adds no fields or behaviour.
     */
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
