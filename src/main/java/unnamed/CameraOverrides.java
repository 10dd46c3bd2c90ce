package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides of one camera, by type.
 */

public final class CameraOverrides {
    private final Map<Class<?>, Object> overrides = new HashMap<>();

    private CameraOverrides() {
    }

    public static CameraOverrides forCamera(String cameraId, CameraCharacteristicsWrapper characteristics) {
        return new CameraOverrides();
    }

    /** The override of the type, or null. */
    public Object get(Class<?> type) {
        return overrides.get(type);
    }
}
