/*
 * Holds a capture session state callback that re-posts onConfigured and onConfigureFailed to an
 * Executor, so the wrapped callback runs on whatever thread the executor picks.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import java.util.concurrent.Executor;

/**
 * Callbacks of capture sessions.
 */

final class CaptureSessions {
    private CaptureSessions() {
    }

    /** Hands a session's state changes to the wrapped callback on the executor. */
    static final class StateCallback extends CameraCaptureSession.StateCallback {
        /**
         * Only the two overridden methods are forwarded; other state changes fall to
         * StateCallback's empty defaults and never reach this callback.
         */
        private final CameraCaptureSession.StateCallback callback;
        private final Executor executor;

        StateCallback(CameraCaptureSession.StateCallback callback, Executor executor) {
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The call is queued, so it may run after this method has returned; it receives the
            // same session object.
            executor.execute(() -> callback.onConfigured(session));
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            executor.execute(() -> callback.onConfigureFailed(session));
        }
    }
}
