package unnamed;

/**
 * The camera service could not be reached.
 */
class CameraAccessFailure extends Exception {
    CameraAccessFailure(Throwable cause) {
        super(cause);
    }
}
