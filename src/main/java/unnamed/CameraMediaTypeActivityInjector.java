package unnamed;

import nl.melleRa.views.picker.CameraMediaTypeActivity;

/**
 * Injects the app's own camera screen, opened from the media picker.
 */
public interface CameraMediaTypeActivityInjector {
    void injectCameraMediaTypeActivity(CameraMediaTypeActivity activity);
}
