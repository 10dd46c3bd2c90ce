/*
 * Holds certificate bytes supplied by subclasses and compares them with any CertData, using
 * Arrays.hashCode of the constructor's bytes as a quick filter before a full byte comparison
 * through an IObjectWrapper.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class GoogleCertificateHash extends CertDataStub {
    private final int certificateHash;

    protected GoogleCertificateHash(final byte[] certificateHash) {
        // Rejects any array not exactly 25 bytes long with an IllegalArgumentException.
        Preconditions.checkArgument(certificateHash.length == 25);
        this.certificateHash = Arrays.hashCode(certificateHash);
    }

    /**
     * Turns each char into one byte under ISO-8859-1; every Java platform supports that charset,
     * so the AssertionError marks a case that should not occur.
     */
    protected static byte[] toIsoBytes(final String certificateHashString) {
        try {
            return certificateHashString.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    abstract byte[] getCertificateBytes();

    @Override
    public final IObjectWrapper getWrappedCertificate() {
        return ObjectWrapper.wrap(this.getCertificateBytes());
    }

    /**
     * Differing hashes end the check early; otherwise the other side's bytes are unwrapped and
     * compared in full. A null wrapper or a RemoteException while fetching yields false, and the
     * exception is also logged.
     */
    @Override
    public final boolean equals(final Object that) {
        if (that != null && that instanceof CertData) {
            try {
                final CertData other = (CertData) that;
                if (other.getHash() != certificateHash) return false;
                final IObjectWrapper otherBytes = other.getWrappedCertificate();
                if (otherBytes == null) return false;
                return Arrays.equals(
                        getCertificateBytes(),
                        (byte[]) ObjectWrapper.unwrap(otherBytes));
            } catch (RemoteException e) {
                Log.e(
                        "GoogleCertificates",
                        "Failed to get Google certificates from remote", e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return certificateHash;
    }

    @Override
    public final int getHash() {
        return certificateHash;
    }
}
