package unnamed;

/**
 * The data read is not in the expected form.
 */
public class MalformedDataException extends java.io.IOException {
    public MalformedDataException(String message) {
        super(message);
    }
}
