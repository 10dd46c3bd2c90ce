package unnamed;

import android.view.Surface;

/**
 * Codec failure that also records the identity and validity of the surface involved.
 */
public class SurfaceException extends CodecFailureException {

    public final int surfaceHash;
    public final boolean surfaceValid;

    public SurfaceException(Throwable th, CodecInfo codecInfo, Surface surface) {
        super(th, codecInfo);
        this.surfaceHash = System.identityHashCode(surface);
        // A null surface counts as valid, and its identity hash is then 0.
        this.surfaceValid = surface == null || surface.isValid();
    }
}
