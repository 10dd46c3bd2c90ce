/*
 * Opens a camera2 capture session on the wrapped CameraDevice, choosing among reprocessable,
 * constrained high-speed and normal sessions from a SessionConfiguration. The static factory wraps
 * an Android Handler in CameraSessionBase.CallbackHandler. createCaptureSession unwraps that
 * holder so the session callbacks run on the same handler. A CameraAccessException raised by the
 * device is rethrown as SessionException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import java.util.List;

class CameraSessionImpl extends CameraSessionBase {

	CameraSessionImpl(CameraDevice cameraDevice, Object handler) {
		super(cameraDevice, handler);
	}

	static CameraSessionImpl create(CameraDevice cameraDevice, Handler handler) {
		return new CameraSessionImpl(cameraDevice, new CameraSessionBase.CallbackHandler(handler));
	}

	@Override
	public void createCaptureSession(SessionConfiguration config) throws SessionException {
		checkSessionConfig(device, config);

		// Generate StateCallback.
		CaptureSessions.StateCallback stateCallback = new CaptureSessions.StateCallback(config.getStateCallback(), config.getExecutor());
		List surfaces = toOutputs(config.getOutputs());
		// handlerHolder must be a non-null CallbackHandler, as create supplies; otherwise the cast
		// or check fails before any session is requested.
		Handler handlerToUse = ((CameraSessionBase.CallbackHandler) Checks.checkNotNull((CameraSessionBase.CallbackHandler) handlerHolder)).handler;
		InputConfigurationHolder inputConfig = config.getInputConfig();

		try {
			// An input configuration takes precedence over the session type, so a reprocessable
			// session is created even when the type is 1.
			if (inputConfig != null) {
				// Reprocessable session.
				InputConfiguration inputConfiguration = (InputConfiguration) inputConfig.get();
				Checks.checkNotNull(inputConfiguration);
				device.createReprocessableCaptureSession(inputConfiguration, surfaces, stateCallback, handlerToUse);
				return;
			}
			// Session type 1 selects the constrained high-speed call; any other value falls
			// through to the normal session.
			if (config.getSessionType() == 1) {
				device.createConstrainedHighSpeedCaptureSession(surfaces, stateCallback, handlerToUse);
				return;
			}
			// Normal capture session.
			createSession(device, surfaces, stateCallback, handlerToUse);
		} catch (CameraAccessException e) {
			throw SessionException.wrap(e);
		}
	}
}
