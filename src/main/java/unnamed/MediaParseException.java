package unnamed;

/**
 * Media could not be parsed.
 */
public class MediaParseException extends java.io.IOException {
    public MediaParseException(String message) {
        super(message);
    }
}
