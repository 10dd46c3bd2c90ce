package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Sends messages to a connected service's binder.
 */
public final class ServiceProxy {
    private final Messenger messenger;

    ServiceProxy(IBinder binder) throws RemoteException {
        this.messenger = new Messenger(binder);
    }
}
