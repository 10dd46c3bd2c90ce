/*
 * Wraps a RemoteToggleService so each setter forwards its flag to the service. Any RemoteException
 * is rethrown as the unchecked RuntimeRemoteException, so callers need no checked handling.
 */
package unnamed;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import android.os.RemoteException;

public final class RemoteToggleClient
{
    private final RemoteToggleService remoteService;
    
    /**
     * Package-private, so only code in this package builds clients around a service.
     */
    RemoteToggleClient(final RemoteToggleService remoteService) {
        this.remoteService = remoteService;
    }
    
    public void setEnabled(final boolean b) {
        try {
            this.remoteService.setEnabled(b);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public void setVisible(final boolean b) {
        try {
            this.remoteService.setVisible(b);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
    
    public void setMuted(final boolean b) {
        try {
            this.remoteService.setMuted(b);
        }
        catch (RemoteException ex) {
            throw new RuntimeRemoteException(ex);
        }
    }
}
