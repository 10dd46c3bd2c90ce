/*
 * Unchecked exception that carries a message together with its wrapped cause.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException {

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
