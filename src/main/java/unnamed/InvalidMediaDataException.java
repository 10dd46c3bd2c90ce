package unnamed;

/**
 * Data read is not in the expected form.
 */
public class InvalidMediaDataException extends java.io.IOException {
}
