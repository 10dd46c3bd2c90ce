package unnamed;

/**
 * A camera could not be looked up.
 */
class CameraLookupException extends Exception {
    CameraLookupException(String message) {
        super(message);
    }
}
