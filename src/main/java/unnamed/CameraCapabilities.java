/*
 * Reports whether a camera lists the given capability constant in its available-capabilities
 * array; a missing array counts as unsupported.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

abstract class CameraCapabilities {

  public static boolean supportsCapability(
      CameraCharacteristicsWrapper characteristics, int capability) {
    int[] capabilities =
        (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
    if (capabilities == null) {
      return false;
    }
    for (int c : capabilities) {
      if (c == capability) {
        return true;
      }
    }
    return false;
  }
}
