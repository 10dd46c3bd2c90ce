package unnamed;

/**
 * The cameras could not be set up.
 */
class InitializationFailure extends Exception {
    InitializationFailure(Throwable cause) {
        super(cause);
    }
}
