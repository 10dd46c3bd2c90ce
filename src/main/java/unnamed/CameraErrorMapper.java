package unnamed;

/**
 * Turns a camera access failure into the error reported for it.
 */
final class CameraErrorMapper {
    private CameraErrorMapper() {
    }

    static Throwable map(CameraAccessFailure failure) {
        return failure.getCause() != null ? failure.getCause() : failure;
    }
}
