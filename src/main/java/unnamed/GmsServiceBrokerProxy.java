/*
 * Client-side binder stub that packs a service request into a parcel, sends it to the remote
 * broker with transaction code 46, and rethrows any exception the remote side reported. Any
 * throwable, including a checked remote exception, escapes unchecked through the generic rethrow
 * helper.
 */
package unnamed;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.IGmsServiceBroker;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the {@link IGmsServiceBroker} service.
 */
final class GmsServiceBrokerProxy implements IGmsServiceBroker {

    private final IBinder remote;

    GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void getService(IGmsCallbacks callbacks, GetServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
                // The int flag 1 or 0 tells the receiver whether a request object follows, so a
                // null request is still encoded.
                if (request != null) {
                    data.writeInt(1);
                    request.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                remote.transact(46, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction or readException
                // throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
