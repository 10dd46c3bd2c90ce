package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * What a capture session is opened with: outputs, input, type and state callback.
 */

interface SessionConfiguration {
    CameraCaptureSession.StateCallback getStateCallback();

    Executor getExecutor();

    List getOutputs();

    InputConfigurationHolder getInputConfig();

    int getSessionType();
}
