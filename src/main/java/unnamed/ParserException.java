package unnamed;

/**
 * The media could not be parsed.
 */
public class ParserException extends java.io.IOException {
    public ParserException(String message) {
        super(message);
    }
}
