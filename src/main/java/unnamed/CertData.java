package unnamed;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A certificate, possibly held by another process: its hash and its bytes.
 */
public interface CertData {
    int getHash() throws RemoteException;

    IObjectWrapper getWrappedCertificate() throws RemoteException;
}
