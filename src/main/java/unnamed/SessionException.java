package unnamed;

import android.hardware.camera2.CameraAccessException;

/**
 * A capture session could not be opened.
 */

class SessionException extends Exception {
    SessionException(Throwable cause) {
        super(cause);
    }

    static SessionException wrap(CameraAccessException e) {
        return new SessionException(e);
    }
}
