package unnamed;

/**
 * The cameras of the device: their ids and characteristics.
 */
interface CameraManagerAccess {
    String[] getCameraIdList() throws CameraAccessFailure;

    CameraCharacteristicsWrapper getCharacteristics(String cameraId) throws CameraAccessFailure;
}
