/*
 * Three boolean setters for a remote side, each able to fail with RemoteException across the
 * process boundary.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The remote side of RemoteToggleClient's switches.
 */
public interface RemoteToggleService {
    void setEnabled(boolean enabled) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;
}
