package unnamed;

/**
 * Describes one camera.
 */
interface CameraDescriptor {
}
