/*
 * Base for opening camera2 capture sessions on one CameraDevice. Subclasses implement
 * createCaptureSession. The static helpers check that the device, the configuration and its state
 * callback are non-null, turn the configuration's OutputConfiguration list into plain surfaces,
 * and pass those surfaces with the callback and a Handler to the device's surface-list
 * createCaptureSession.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens capture sessions on a camera device, with the callback handler it was given.
 */

abstract class CameraSessionBase {
    final CameraDevice device;
    /**
     * Untyped; holds whatever a subclass uses to deliver callbacks, such as a CallbackHandler.
     */
    final Object handlerHolder;

    CameraSessionBase(CameraDevice device, Object handlerHolder) {
        this.device = device;
        this.handlerHolder = handlerHolder;
    }

    abstract void createCaptureSession(SessionConfiguration config) throws SessionException;

    static void checkSessionConfig(CameraDevice device, SessionConfiguration config) {
        Checks.checkNotNull(device);
        Checks.checkNotNull(config);
        Checks.checkNotNull(config.getStateCallback());
    }

    /** The surfaces of the output configurations. */
    static List toOutputs(List outputs) {
        // Each element must be an OutputConfiguration or the cast throws ClassCastException; order
        // is kept, so surface i belongs to output i.
        List surfaces = new ArrayList();
        for (Object output : outputs) {
            surfaces.add(((OutputConfiguration) output).getSurface());
        }
        return surfaces;
    }

    static void createSession(CameraDevice device, List surfaces, CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        device.createCaptureSession(surfaces, callback, handler);
    }

    static final class CallbackHandler {
        final Handler handler;

        CallbackHandler(Handler handler) {
            this.handler = handler;
        }
    }
}
