package unnamed;

import android.os.Bundle;

/**
 * Converts to and from a Bundle.
 */

public interface BundleConvertible {
    interface Creator {
        BundleConvertible fromBundle(Bundle bundle);
    }
}
