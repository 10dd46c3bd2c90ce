package unnamed;

/**
 * Describes one camera by its id.
 */
final class CameraDescriptorImpl implements CameraDescriptor {
    private final String cameraId;

    CameraDescriptorImpl(String cameraId) {
        this.cameraId = cameraId;
    }

    String getCameraId() {
        return cameraId;
    }
}
