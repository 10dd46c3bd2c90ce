/*
 * Lets a caller fire a camera access-priority change on a given availability callback directly.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public abstract class CameraCallbacks
{
    public static void notifyCameraAccessPrioritiesChanged(final CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
