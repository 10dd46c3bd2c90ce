/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public class ChatException extends RuntimeException {
    public ChatException(String message) {
        super(message);
    }

    public ChatException(String message, Throwable cause) {
        super(message, cause);
    }
}
