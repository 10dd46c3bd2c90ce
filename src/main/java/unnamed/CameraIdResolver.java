/*
 * Turns the camera manager's id list into the ids a caller may use. With no chooser every id comes
 * back in manager order. With a chooser, one default camera may be dropped, the rest become
 * descriptors, the chooser filters them, and the survivors are mapped back to ids. Camera access
 * and lookup failures surface as InitializationFailure.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

abstract class CameraIdResolver
{
    // Returns the id of the camera to skip when the requested lens facing can only be the other default camera
    private static String selectCameraId(final CameraManagerAccess cameraManager, final Integer n, final List<String> list) throws CameraAccessFailure {
        if (n == null) {
            return null;
        }
        // The skip rule applies only when both ids "0" and "1" are listed; any other list skips
        // nothing.
        if (list.contains("0") && list.contains("1")) {
            if (n == 1) {
                // Example: ids [0, 1, 2], facing 1 requested, camera 0 reports facing 1, so "1" is
                // returned and camera 1 never becomes a candidate.
                if ((int)cameraManager.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING) != 1) {
                    return null;
                }
                return "1";
            }
            else {
                // Mirror case: facing 0 requested and camera 1 reports 0, so "0" is skipped; other
                // facing values skip nothing.
                if (n == 0 && (int)cameraManager.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING) == 0) {
                    return "0";
                }
                return null;
            }
        }
        else {
            return null;
        }
    }
    
    static List<String> resolveCameraIds(final CameraSource cameraSource, final CameraChooser chooser) throws InitializationFailure {
        try {
            final ArrayList result = new ArrayList();
            final CameraManagerAccess cameraManager = cameraSource.getCameraManager();
            final List<String> cameraIds = Arrays.asList(cameraManager.getCameraIdList());
            if (chooser == null) {
                final Iterator<String> iterator = cameraIds.iterator();
                while (iterator.hasNext()) {
                    result.add(iterator.next());
                }
                return (List<String>)result;
            }
            String selectCameraId;
            // An IllegalStateException while checking facing turns skipping off instead of failing
            // the whole lookup.
            try {
                selectCameraId = selectCameraId(cameraSource.getCameraManager(), chooser.getLensFacing(), cameraIds);
            }
            catch (IllegalStateException ex) {
                selectCameraId = null;
            }
            final ArrayList candidates = new ArrayList();
            for (final String s : cameraIds) {
                if (!s.equals(selectCameraId)) {
                    candidates.add(cameraSource.getCameraDescriptor(s));
                }
            }
            final List<CameraDescriptor> chosen = chooser.filter((List)candidates);
            final ArrayList filteredIds = new ArrayList();
            final Iterator<CameraDescriptor> chosenIterator = chosen.iterator();
            while (chosenIterator.hasNext()) {
                // Each chosen descriptor is cast to CameraDescriptorImpl to recover its id, so the
                // chooser must return descriptors of that class; output order follows the
                // chooser's list.
                filteredIds.add(((CameraDescriptorImpl)chosenIterator.next()).getCameraId());
            }
            return (List<String>)filteredIds;
        }
        catch (CameraAccessFailure failure) {
            throw new InitializationFailure(CameraErrorMapper.map(failure));
        }
        catch (CameraLookupException ex) {
            throw new InitializationFailure(ex);
        }
    }
}
