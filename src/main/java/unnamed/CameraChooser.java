package unnamed;

import java.util.List;

/**
 * Chooses cameras: the lens facing asked for, and which descriptors fit.
 */

interface CameraChooser {
    Integer getLensFacing();

    List<CameraDescriptor> filter(List<CameraDescriptor> cameras);
}
