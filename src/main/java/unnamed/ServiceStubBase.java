package unnamed;

import android.os.Binder;

/**
 * Base of a service's binder stub.
 */
public abstract class ServiceStubBase extends Binder {
}
