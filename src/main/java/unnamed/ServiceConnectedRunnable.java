/*
 * Finishes a service connection on a connector: it wraps the binder in a proxy, sets the
 * connector's state to 2 and notifies it, or reports failure.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

final class ServiceConnectedRunnable implements Runnable {
    private final ServiceConnector connector;
    private final IBinder binder;

    ServiceConnectedRunnable(ServiceConnector connector, IBinder service) {
        this.connector = connector;
        this.binder = service;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.connector;
        IBinder binder = this.binder;
        // Locked on the connector so the service and state fields change together with respect to
        // other code holding that lock.
        synchronized (connector) {
            if (binder != null) {
                try {
                    connector.service = new ServiceProxy(binder);
                } catch (RemoteException e) {
                    // If building the proxy throws RemoteException, the connector fails with code
                    // 0 and the exception message.
                    connector.fail(0, e.getMessage());
                    return;
                }
                connector.state = 2;
                connector.onConnected();
                return;
            }
            // A null binder fails the connection instead of connecting.
            connector.fail(0, "Null service connection");
        }
    }
}
