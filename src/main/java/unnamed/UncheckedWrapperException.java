package unnamed;

/**
 * An unchecked exception around a cause.
 */
public class UncheckedWrapperException extends RuntimeException {
    public UncheckedWrapperException(Throwable cause) {
        super(cause);
    }
}
