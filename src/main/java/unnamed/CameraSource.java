package unnamed;

/**
 * Where the cameras come from: the manager and a descriptor of each.
 */
interface CameraSource {
    CameraManagerAccess getCameraManager();

    CameraDescriptor getCameraDescriptor(String cameraId) throws CameraLookupException;
}
