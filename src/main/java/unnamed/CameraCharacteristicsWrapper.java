/*
 * Wraps one camera2 CameraCharacteristics and passes each key lookup straight to it, returning
 * whatever value, or null, it holds for that key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * The characteristics of one camera.
 */

public final class CameraCharacteristicsWrapper {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
